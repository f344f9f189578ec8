/*
 * Each row shows a thumbnail of a saved video and three buttons that act on that video's file.
 * Play opens the file in another app. When an interstitial ad unit id is set, it first goes
 * through the shared ad helper, which runs the callback once its ad pacing allows. Delete asks for
 * confirmation, removes the file and starts the video list screen again. Share sends the file
 * through a system chooser. Play and share pass the file as a FileProvider content URI whose
 * authority is the package name plus ".provider", with a read grant on the intent.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity.RS_MyVideoActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.InterstitialUtilitiesAdmob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.gettersetter.MyVideoDataList;

/**
 * Binds saved videos to rows with play, delete and share actions. Each entry's path is used as the
 * thumbnail source, the file behind the playback and share URIs, and the file to delete.
 */
public class MyVideoAdapter extends RecyclerView.Adapter<MyVideoAdapter.MyViewHolder> {

    /**
     * The empty list is only a default, since the constructor replaces it with the caller's list
     * object; item count and binding read that object directly.
     */
    private ArrayList<MyVideoDataList> my_video_arrayList = new ArrayList<>();
    /**
     * Used for Glide, dialogs, toasts and starting activities; play casts it to Activity when an
     * ad unit id is set, so it must then be an Activity.
     */
    private Context context;

    public MyVideoAdapter(ArrayList<MyVideoDataList> my_video_arrayList, Context context) {
        this.my_video_arrayList = my_video_arrayList;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; passing the
        // parent still lets the layout params from the XML apply.
        return new MyViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.my_album_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        // Final so the click listeners below can capture it; each bind replaces the listeners, so
        // a recycled row always acts on its current entry.
        final MyVideoDataList myVideoDataList = my_video_arrayList.get(position);

        // The path is handed to Glide as a plain file path string, and Glide draws a frame of the
        // video from it.
        Glide.with(context)
                .load(myVideoDataList.getPath())
                .into(myViewHolder.ivVideo);

        myViewHolder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-null ad unit id sends the play intent into onDismiss, which the helper
                // calls either at once, when the pacing count is not reached, or after the ad
                // closes or fails to show.
                if (SplashLaunchActivity.Google_inter != null) {
                    InterstitialUtilitiesAdmob.create().showAdsAdmob((Activity) context, new InterstitialUtilitiesAdmob.InterstitialDismiss() {
                        @Override
                        public void onDismiss() {
                            Intent intent = new Intent(Intent.ACTION_VIEW, videoUri(myVideoDataList));
                            // setDataAndType replaces the data given to the constructor and adds
                            // the type; calling setData alone would clear the type.
                            intent.setDataAndType(videoUri(myVideoDataList), "video/mp4");
                            // Without this grant the receiving player could not read the content
                            // URI.
                            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            context.startActivity(intent);
                        }
                    });

                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, videoUri(myVideoDataList));
                    intent.setDataAndType(videoUri(myVideoDataList), "video/mp4");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(intent);

                }
            }
        });


        myViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(context)
                        .setMessage("Are you sure to delete this video?")
                        .setIcon(android.R.drawable.ic_dialog_alert)

                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                File file;
                                file = new File(myVideoDataList.getPath());
                                // A path that no longer exists gives no toast; the dialog is just
                                // dismissed.
                                if (file.exists()) {
                                    if (file.delete()) {
                                        Toast.makeText(context, "Deleted!!!", Toast.LENGTH_SHORT).show();


                                        // The list is refreshed by starting RS_MyVideoActivity
                                        // again rather than by removing the row from this adapter;
                                        // this screen is not finished here.
                                        context.startActivity(new Intent(context, RS_MyVideoActivity.class));
                                    } else {
                                        Toast.makeText(context, "Not Deleted!!!", Toast.LENGTH_SHORT).show();

                                    }
                                }
                                dialog.dismiss();
                            }

                        })

                        .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).show();


            }
        });

        myViewHolder.share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The share intent carries the video as EXTRA_STREAM and a caption with the app's
                // store page link, built from the package name, as EXTRA_TEXT.
                if (Build.VERSION.SDK_INT >= 26)
                {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_TEXT, "Create By :" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    share.putExtra(Intent.EXTRA_STREAM, videoUri(myVideoDataList));
                    // The read grant travels with the chooser's target, so whichever app the user
                    // picks can open the stream.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(share, "Share to"));
                } else
                {

                    final Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("video/*");
                    share.putExtra(Intent.EXTRA_TEXT, "Create By :" + "https://play.google.com/store/apps/details?id=" + context.getPackageName());

                    share.putExtra(Intent.EXTRA_STREAM, videoUri(myVideoDataList));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    context.startActivity(Intent.createChooser(share, "Share to"));

                }
            }
        });
    }



    /**
     * The video as another app may read it: a content URI of GenericFileProvider, granted with the
     * intent that carries it.
     */
    private Uri videoUri(MyVideoDataList myVideoDataList) {
        // getUriForFile throws IllegalArgumentException when the path lies outside the roots the
        // provider is configured to share.
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(myVideoDataList.getPath()));
    }

    @Override
    public int getItemCount() {
        return my_video_arrayList.size();
    }

    /**
     * Looks up the thumbnail and the three action buttons once per inflated row, so binding does
     * not call findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivVideo,play;
        ImageView delete,share;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivVideo = itemView.findViewById(R.id.ivVideo);
            // R.id.pl is the play button.
            play = itemView.findViewById(R.id.pl);
            delete= itemView.findViewById(R.id.delete);
            share= itemView.findViewById(R.id.share);


        }
    }
}
