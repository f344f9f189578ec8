/*
 * Lets the user rework the picked pictures before rendering. The grid reads
 * MyApplication.selectedImages directly through an inline adapter, so its order and count are
 * those of the shared list. A tap stores the position in editPosition and opens RS_StickerActivity
 * with it. onActivityResult then replaces that entry's imagePath with the returned "ImgPath" and
 * redraws. Create video starts ImageCreatorService, opens ProgressActivity and finishes this
 * screen.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.other.MyApplication;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.service.ImageCreatorService;

/**
 * Shows the picked pictures in order. A tap opens the sticker editor on that picture, whose saved
 * picture then takes its place; Create video starts the render.
 */
public class RS_ImageEditActivity extends AppCompatActivity {
    /**
     * Request code that onActivityResult checks before it reads a sticker result.
     */
    private static final int REQUEST_STICKER = 1;
    private MyApplication application;
    private BaseAdapter adapter;
    /**
     * Grid position of the picture being edited. It is set on tap and read when the result comes
     * back, so it relies on the list keeping its order in between.
     */
    private int editPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit);
        application = MyApplication.getInstance();

        GridView gvSelected = findViewById(R.id.gvSelected);
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return application.selectedImages.size();
            }

            @Override
            public Object getItem(int position) {
                return application.selectedImages.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Reuses the selection screen's thumbnail cell, so both grids look and recycle
                // alike.
                return RS_ImageSelectionActivity.thumbnail(RS_ImageEditActivity.this, convertView, application.selectedImages.get(position).imagePath);
            }
        };
        gvSelected.setAdapter(adapter);
        gvSelected.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                editPosition = position;
                Intent intent = new Intent(RS_ImageEditActivity.this, RS_StickerActivity.class);
                intent.putExtra("position", position);
                startActivityForResult(intent, REQUEST_STICKER);
            }
        });

        findViewById(R.id.btnCreate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The render runs in the started service, not in this screen, so finishing here
                // does not stop it; ProgressActivity becomes the visible screen.
                startService(new Intent(RS_ImageEditActivity.this, ImageCreatorService.class));
                startActivity(new Intent(RS_ImageEditActivity.this, ProgressActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_STICKER && resultCode == RESULT_OK) {
            // Only the path is swapped and the entry keeps its place, so a result for position 2
            // changes the third picture and nothing else.
            application.selectedImages.get(editPosition).imagePath = data.getStringExtra("ImgPath");
            adapter.notifyDataSetChanged();
        }
    }
}
