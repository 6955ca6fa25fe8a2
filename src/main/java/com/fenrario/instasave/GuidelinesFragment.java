/*
 * Renders one page of the introduction. onCreateView inflates fragment_guidelines, applies the
 * "Tepeno-R" font to the text, and reads the "POSITION" argument. setData then picks the image
 * gl_1 to gl_5 and the dataText entry with the same index. If there are no arguments, or the
 * position is outside 0 to 4, the views keep their layout defaults.
 */
package com.fenrario.instasave;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrario.instasave.helper.Bindings;

public class GuidelinesFragment extends Fragment {

    private View v;
    private TextView tv_glf;
    private ImageView iv_glf;

    /**
     * The entries are indexed by page position, so the order must stay aligned with the gl_
     * drawables chosen in setData and with the adapter's five pages.
     */
    String[] dataText = {
            "Open Instagram, tap menu (3 dots) button on photo / video you love.",
            "Choose \"Copy Share URL\" option and open Instasave app to download the copied picture / video.",
            "Tap on \"Download\" button to download photo / video to the Gallery. You will be notified once it downloaded!",
            "Tap on \"Open Downloads\" button to view saved photo(s) / video(s), or tap on refresh button to copy another.",
            "Delete or Share saved pictures and videos or play it"};


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        v = inflater.inflate(R.layout.fragment_guidelines, container, false);
        tv_glf = (TextView) v.findViewById(R.id.tv_glf);
        iv_glf = (ImageView) v.findViewById(R.id.iv_glf);
        // The "Tepeno-R" key refers to the font InstasaveApplication adds to FontCache at startup.
        Bindings.setFont(tv_glf, "Tepeno-R");

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is missing, so a bundle without POSITION shows the
            // first page.
            int position = arguments.getInt("POSITION");
            setData(position);
        }
        return v;
    }

    /**
     * Each case sets the drawable for that page and the text dataText[position]; for example,
     * position 3 gives gl_4 and the fourth sentence.
     */
    private void setData(int position) {
        switch (position) {
            case 0:
                iv_glf.setBackgroundResource(R.drawable.gl_1);
                tv_glf.setText(dataText[position]);
                break;

            case 1:
                iv_glf.setBackgroundResource(R.drawable.gl_2);
                tv_glf.setText(dataText[position]);
                break;

            case 2:
                iv_glf.setBackgroundResource(R.drawable.gl_3);
                tv_glf.setText(dataText[position]);
                break;

            case 3:
                iv_glf.setBackgroundResource(R.drawable.gl_4);
                tv_glf.setText(dataText[position]);
                break;

            case 4:
                iv_glf.setBackgroundResource(R.drawable.gl_5);
                tv_glf.setText(dataText[position]);
                break;
        }
    }

}
