/*
 * Lets the user pick pictures for a video from the folders in MyApplication.allAlbum. onCreate
 * lists the folder names, shows the first folder's pictures in a grid and keeps a count label.
 * Picks live in the shared MyApplication.selectedImages and are matched by path through
 * indexOfPicked, which both the frame in getView and the toggle on tap use. Next moves on only
 * when at least one picture is picked.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.model.ImageData;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;

/**
 * Shows the picture folders of MyApplication.getFolderList and the pictures of the chosen one. A
 * tap picks a picture into MyApplication.selectedImages, a second tap takes it out.
 */
public class RS_ImageSelectionActivity extends AppCompatActivity {
    private MyApplication application;
    /**
     * Folder paths in allAlbum's iteration order, parallel to the names in the list, so list
     * position n is folders.get(n).
     */
    private final ArrayList<String> folders = new ArrayList<>();
    /**
     * Pictures of the folder on show; showFolder assigns allAlbum's own list here, not a copy.
     */
    private ArrayList<ImageData> images = new ArrayList<>();
    private BaseAdapter imageAdapter;
    private TextView tvCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selection);
        application = MyApplication.getInstance();
        // A new creation starts with no picture picked.
        if (savedInstanceState == null) {
            application.selectedImages.clear();
        }
        tvCount = findViewById(R.id.tvCount);

        ArrayList<String> folderNames = new ArrayList<>();
        for (String folder : application.allAlbum.keySet()) {
            folders.add(folder);
            // Only the last path segment is shown, so two folders with the same name in different
            // places appear under one label and differ only by position.
            folderNames.add(new File(folder).getName());
        }
        ListView lvFolders = findViewById(R.id.lvFolders);
        lvFolders.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folderNames));
        lvFolders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showFolder(position);
            }
        });

        GridView gvImages = findViewById(R.id.gvImages);
        imageAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public Object getItem(int position) {
                return images.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ImageView imageView = thumbnail(RS_ImageSelectionActivity.this, convertView, images.get(position).imagePath);
                // A picked picture shows a coloured frame.
                boolean picked = indexOfPicked(images.get(position).imagePath) >= 0;
                // Padding of pickedFrame lets the background colour show around the image as the
                // frame. Unpicked cells reset it to 0 and transparent, which matters because cells
                // are reused.
                int frame = picked ? getResources().getDimensionPixelSize(R.dimen.pickedFrame) : 0;
                imageView.setPadding(frame, frame, frame, frame);
                imageView.setBackgroundColor(picked ? ContextCompat.getColor(RS_ImageSelectionActivity.this, R.color.colorPicked) : Color.TRANSPARENT);
                return imageView;
            }
        };
        gvImages.setAdapter(imageAdapter);
        gvImages.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = images.get(position).imagePath;
                // Tap order becomes the order of selectedImages: a new pick goes to the end, and
                // removing one moves later picks up by one.
                int index = indexOfPicked(path);
                if (index >= 0) {
                    application.selectedImages.remove(index);
                } else {
                    application.selectedImages.add(new ImageData(path));
                }
                // Redraws the frames; the grid has no other way to know that the shared list
                // changed.
                imageAdapter.notifyDataSetChanged();
                showCount();
            }
        });

        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (application.selectedImages.isEmpty()) {
                    Toast.makeText(RS_ImageSelectionActivity.this, "Please pick at least one picture", Toast.LENGTH_SHORT).show();
                    return;
                }
                startActivity(new Intent(RS_ImageSelectionActivity.this, RS_ImageEditActivity.class));
            }
        });

        // With no picture folders, the grid stays on its initial empty list.
        if (!folders.isEmpty()) {
            showFolder(0);
        }
        showCount();
    }

    /**
     * A grid cell, cropped to a square, showing the picture at path.
     */
    static ImageView thumbnail(Activity activity, View convertView, String path) {
        // convertView is an earlier cell when the grid recycles one. Only a new cell needs its
        // size and crop set, but the picture is loaded every time so a reused cell shows its new
        // path.
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(activity);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, activity.getResources().getDimensionPixelSize(R.dimen.thumbSize)));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        Glide.with(activity).load(path).into(imageView);
        return imageView;
    }

    private void showFolder(int position) {
        images = application.allAlbum.get(folders.get(position));
        imageAdapter.notifyDataSetChanged();
    }

    /**
     * Matches by path string, not by object, since each tap creates a new ImageData; returns -1
     * when the path is not picked.
     */
    private int indexOfPicked(String path) {
        for (int i = 0; i < application.selectedImages.size(); i++) {
            if (application.selectedImages.get(i).imagePath.equals(path)) {
                return i;
            }
        }
        return -1;
    }

    private void showCount() {
        tvCount.setText(application.selectedImages.size() + " picked");
    }
}
