package android.databinding;

import android.view.View;

import com.fenrario.instasave.R;
import com.fenrario.instasave.databinding.ActivityDownloadsBinding;
import com.fenrario.instasave.databinding.ActivityGuidelinesBinding;
import com.fenrario.instasave.databinding.ActivityMainBinding;
import com.fenrario.instasave.databinding.ActivitySettingsBinding;
import com.fenrario.instasave.databinding.ActivitySplashBinding;
import com.fenrario.instasave.databinding.FragmentGuidelinesBinding;

/**
 * Maps layout resource ids and view tags to the generated binding classes for this app's six
 * data-binding layouts.
 */
class DataBinderMapper {

  final static int TARGET_MIN_SDK = 15;

  public DataBinderMapper() {
  }

  /**
   * @param component DataBindingComponent used by data binding.
   * @param view The root View of the inflated binding layout. Correct binding should be found for
   *             this View based on layout ID.
   * @param layoutId The layout resource ID of the inflated layout.
   * @return Generated ViewDataBinding for the corresponding layout.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Each case hands the inflated root view to that layout's generated binding; a layout id not
    // listed here yields null.
    switch(layoutId) {
      case R.layout.activity_downloads:
        return ActivityDownloadsBinding.bind(view, component);
      case R.layout.activity_guidelines:
        return ActivityGuidelinesBinding.bind(view, component);
      case R.layout.activity_main:
        return ActivityMainBinding.bind(view, component);
      case R.layout.activity_settings:
        return ActivitySettingsBinding.bind(view, component);
      case R.layout.activity_splash:
        return ActivitySplashBinding.bind(view, component);
      case R.layout.fragment_guidelines:
        return FragmentGuidelinesBinding.bind(view, component);
    }
    return null;
  }

  /**
   * @param component DataBindingComponent used by data binding.
   * @param view The root View of the inflated binding layout. Correct binding should be found for
   *             this View based on layout ID.
   * @return Generated ViewDataBinding for the corresponding layout.
   */
  ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // Always returns null, whatever views or layout id are passed.
    return null;
  }

  /**
   * Resolves a root view tag such as "layout/activity_main_0" to its layout id; a null or unknown
   * tag gives 0.
   */
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    final int code = tag.hashCode();
    // Each case constant is the hashCode of the tag it guards; the equals check still runs because
    // different strings can share a hash, so a colliding tag falls through to 0.
    switch(code) {
      case -1094283663: {
        if(tag.equals("layout/activity_downloads_0")) {
          return R.layout.activity_downloads;
        }
        break;
      }
      case 538874495: {
        if(tag.equals("layout/activity_guidelines_0")) {
          return R.layout.activity_guidelines;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return R.layout.activity_main;
        }
        break;
      }
      case -415786017: {
        if(tag.equals("layout/activity_settings_0")) {
          return R.layout.activity_settings;
        }
        break;
      }
      case 1573928931: {
        if(tag.equals("layout/activity_splash_0")) {
          return R.layout.activity_splash;
        }
        break;
      }
      case 1142174942: {
        if(tag.equals("layout/fragment_guidelines_0")) {
          return R.layout.fragment_guidelines;
        }
        break;
      }
    }
    return 0;
  }

  /**
   * Ids outside the table, including negatives, return null instead of throwing.
   */
  String convertBrIdToString(int id) {
    if (id < 0 || id >= InnerBrLookup.sKeys.length) {
      return null;
    }
    return InnerBrLookup.sKeys[id];
  }

  private static class InnerBrLookup {
    /**
     * Index 0 must stay "_all" to match BR._all.
     */
    static String[] sKeys = new String[]{
      "_all"};
  }
}
