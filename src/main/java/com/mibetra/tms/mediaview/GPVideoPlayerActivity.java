/*
 * Full-screen player for a single video. start() puts the url in an extra, and onCreate parses it
 * into the VideoView. A spinner shows until the player is prepared, then playback starts with a
 * standard MediaController. onPause pauses playback, and onDestroy stops it.
 */
package com.mibetra.tms.mediaview;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.MediaController;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.mibetra.tms.databinding.ActivityGpvideoplayerBinding;

/**
 * 预览中的视频播放（网络地址或本地路径）
 */
public class GPVideoPlayerActivity extends FragmentActivity {

    private static final String KEY_URL = "url";

    private ActivityGpvideoplayerBinding binding;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, GPVideoPlayerActivity.class);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGpvideoplayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBack.setOnClickListener(v -> finish());
        binding.gpVideo.setMediaController(new MediaController(this));
        // Playback starts automatically as soon as the source is prepared, and the spinner is
        // hidden at that point.
        binding.gpVideo.setOnPreparedListener(mp -> {
            binding.progress.setVisibility(View.GONE);
            binding.gpVideo.start();
        });
        binding.gpVideo.setOnErrorListener((mp, what, extra) -> {
            binding.progress.setVisibility(View.GONE);
            Toast.makeText(this, "视频播放失败", Toast.LENGTH_SHORT).show();
            // Returning true marks the error as handled, so VideoView shows the toast instead of
            // its own error dialog.
            return true;
        });
        // The spinner is shown before the URI is set, so it covers the whole loading time.
        binding.progress.setVisibility(View.VISIBLE);
        binding.gpVideo.setVideoURI(Uri.parse(getIntent().getStringExtra(KEY_URL)));
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.gpVideo.pause();
    }

    @Override
    protected void onDestroy() {
        // Playback is stopped before super.onDestroy so the player's resources are released while
        // the view still exists.
        binding.gpVideo.stopPlayback();
        super.onDestroy();
    }
}
