/*
 * Turns a list of absolute file paths into rows that show each file's thumbnail and offer play,
 * share and delete. The list passed in is kept by reference, so deleting a row removes the path
 * from the caller's list as well. Whether a row is a video is decided only by the .mp4 ending of
 * its path, and that choice shows or hides the play button and picks the share MIME type. After a
 * delete the adapter sends no change notification of its own.
 */
package com.fenrario.instasave;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

/**
 * Rows of the saved files, by absolute path: a thumbnail, play for a video, share and delete.
 */
public class DownloadsApapter extends RecyclerView.Adapter<DownloadsApapter.ViewHolder> {
    private final Context context;
    private final ArrayList<String> itemList;

    public DownloadsApapter(Context context, ArrayList<String> itemList) {
        this.context = context;
        this.itemList = itemList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView iv_thumb;
        final ImageButton ib_play, ib_share, ib_delete;

        ViewHolder(View v) {
            super(v);
            iv_thumb = (ImageView) v.findViewById(R.id.iv_thumb);
            ib_play = (ImageButton) v.findViewById(R.id.ib_play);
            ib_share = (ImageButton) v.findViewById(R.id.ib_share);
            ib_delete = (ImageButton) v.findViewById(R.id.ib_delete);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_downloads, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final String path = itemList.get(position);
        final boolean isVideo = path.endsWith(".mp4");
        Glide.with(context).load(new File(path)).into(holder.iv_thumb);
        // Set on every bind, because a recycled holder may keep the visibility of an earlier video
        // row.
        holder.ib_play.setVisibility(isVideo ? View.VISIBLE : View.GONE);

        holder.ib_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The path goes to the video screen under the extra key URL.
                Intent intent = new Intent(context, VideoViewActivity.class);
                intent.putExtra("URL", path);
                context.startActivity(intent);
            }
        });
        holder.ib_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType(isVideo ? "video/*" : "image/*");
                share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
                context.startActivity(Intent.createChooser(share, "Share via"));
            }
        });
        holder.ib_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, not captured at bind time, because rows can
                // shift after binding. NO_POSITION means the holder is no longer tied to an item,
                // so the click is ignored.
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                // The file is deleted first, then its path is removed from the shared list at the
                // same position.
                new File(itemList.get(pos)).delete();
                itemList.remove(pos);
                // DownloadsActivity's receiver refreshes the list on this broadcast.
                context.sendBroadcast(new Intent(Constants.BC_DATA_NOFIFY));
            }
        });
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
