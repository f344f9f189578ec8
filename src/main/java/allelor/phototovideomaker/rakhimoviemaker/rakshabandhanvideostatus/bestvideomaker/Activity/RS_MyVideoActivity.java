/*
 * Lists the .mp4 files kept in the app's folder under the public Downloads directory in a
 * one-column grid. The folder is Downloads plus Glob.app_name; it is created when absent, and a
 * toast appears if creation fails. The scan runs once in onCreate, so files added later appear
 * only after the activity is created again. Both the back arrow and the system back key lead to
 * RS_Main2Activity.
 */
package allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;

import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.Glob;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.R;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.SplashExit.SplashLaunchActivity;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.adapter.MyVideoAdapter;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.ads.AdsLoad;
import allelor.phototovideomaker.rakhimoviemaker.rakshabandhanvideostatus.bestvideomaker.gettersetter.MyVideoDataList;

public class RS_MyVideoActivity extends AppCompatActivity {
    public static String path;
    ImageView ivBack;
    private int imageCount;
    private RecyclerView.LayoutManager layoutManager;
    private MyVideoAdapter myVideoAdapter;
    private MyVideoDataList myVideoDataList;
    private RecyclerView recyclerView;
    /**
     * Filled once during onCreate and handed to MyVideoAdapter, which displays one row per entry.
     */
    private ArrayList<MyVideoDataList> my_video_arrayList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_video);
        if (SplashLaunchActivity.Google_native != null) {
            AdsLoad.showGOOGLEAdvanceSamll(this);
        }
        ivBack = findViewById(R.id.ivBack);
        recyclerView = findViewById(R.id.rvImages);
        // This layout manager is replaced by a one-column GridLayoutManager after the scan below.
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + Glob.app_name);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Toast.makeText(this, "Folder is not created,,Please try again!!!", Toast.LENGTH_SHORT).show();
            }
        }

        // listFiles returns null when the directory is missing or unreadable, which the null check
        // turns into an empty list.
        File[] listFile = file.listFiles();

        if (listFile != null) {
            for (File file2 : listFile) {
                String absolutePath = file2.getAbsolutePath();
                // The path is split on literal dots and only the last piece is tested with
                // contains, so "a.b.mp4" is kept and "clip.mp4.tmp" is skipped. A dotless name is
                // kept when the whole path contains "mp4".
                String[] parts = absolutePath.split("\\.");
                if (parts[parts.length - 1].contains("mp4")) {
                    // Each match gets a fresh MyVideoDataList; the field keeps only the last one
                    // created.
                    this.myVideoDataList = new MyVideoDataList();
                    this.myVideoDataList.setPath(absolutePath);
                    this.my_video_arrayList.add(this.myVideoDataList);
                }
            }
        }
        this.myVideoAdapter = new MyVideoAdapter(this.my_video_arrayList, this);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 1));
        this.recyclerView.setAdapter(this.myVideoAdapter);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(RS_MyVideoActivity.this, RS_Main2Activity.class));
                // Only finishes: onBackPressed below would start RS_Main2Activity a second time.
                finish();
            }
        });
    }

    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed finishes this screen before RS_Main2Activity is started again.
        startActivity(new Intent(RS_MyVideoActivity.this, RS_Main2Activity.class));
    }
}
