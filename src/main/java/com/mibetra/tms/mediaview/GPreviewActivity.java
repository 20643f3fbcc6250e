/*
 * Full-screen image pager opened by GPreviewBuilder through the shared KEY_ extras. Each page is a
 * PhotoFragment. Only the page at the starting index, and only on a first show, gets the zoom-in
 * animation, while the black background fades in. Back, or a tap when single fling is on, calls
 * transformOut. transformOut fades the background out and asks the current page to shrink back to
 * its thumbnail before the activity finishes with no system animation.
 */
package com.mibetra.tms.mediaview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mibetra.tms.databinding.ActivityImagePreviewPhotoBinding;
import com.mibetra.tms.mediaview.enitity.IThumbViewInfo;

import java.util.ArrayList;

/**
 * 大图预览：左右翻页，每页一个 PhotoFragment。进入时从缩略图放大，返回时缩回缩略图位置。
 * 参数由 GPreviewBuilder 传入。
 */
public class GPreviewActivity extends FragmentActivity {

    /**
     * Package-private so that GPreviewBuilder writes the same keys this activity reads.
     */
    static final String KEY_DATA = "imagePaths";
    static final String KEY_POSITION = "position";
    static final String KEY_SINGLE_FLING = "isSingleFling";
    static final String KEY_SINGLE_SHOW = "isSingleShow";
    static final String KEY_TYPE = "type";

    private static final long FADE_DURATION = 300;

    private ActivityImagePreviewPhotoBinding binding;
    private FragmentStatePagerAdapter mAdapter;
    private ArrayList<IThumbViewInfo> mInfos;
    /**
     * The background is kept as a field so its alpha can be animated between 0 and 255.
     */
    private ColorDrawable mBackground;
    /**
     * Set once the exit has begun, so repeated back presses or taps start only one exit.
     */
    private boolean isTransformOut;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityImagePreviewPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mBackground = new ColorDrawable(Color.BLACK);
        binding.getRoot().setBackground(mBackground);

        mInfos = getIntent().getParcelableArrayListExtra(KEY_DATA);
        if (mInfos == null) {
            // A missing list becomes empty, and the pager then shows no pages and no indicator.
            mInfos = new ArrayList<>();
        }
        final int currentIndex = getIntent().getIntExtra(KEY_POSITION, 0);
        final boolean singleFling = getIntent().getBooleanExtra(KEY_SINGLE_FLING, false);
        // 重建（如旋转屏幕）时不再做进入动画
        final boolean firstShow = savedInstanceState == null;
        mAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Each page reads mInfos when it is created, so the list must not change while the
                // pager is showing it.
                return PhotoFragment.newInstance(mInfos.get(position), singleFling,
                        firstShow && position == currentIndex);
            }

            @Override
            public int getCount() {
                return mInfos.size();
            }
        };
        binding.viewPager.setAdapter(mAdapter);
        binding.viewPager.setCurrentItem(currentIndex);
        initIndicator(currentIndex);
        if (firstShow) {
            fadeBackground(0, 255);
        }
    }

    private void initIndicator(int currentIndex) {
        boolean singleShow = getIntent().getBooleanExtra(KEY_SINGLE_SHOW, false);
        GPreviewBuilder.IndicatorType type = (GPreviewBuilder.IndicatorType) getIntent().getSerializableExtra(KEY_TYPE);
        binding.bezierBannerView.setVisibility(View.GONE);
        binding.ltAddDot.setVisibility(View.GONE);
        // Neither indicator is shown for single-show mode or for zero or one items.
        if (singleShow || mInfos.size() <= 1) {
            return;
        }
        // Only an explicit Dot type gives the dot view. Number, or a missing type, falls through
        // to the text counter.
        if (type == GPreviewBuilder.IndicatorType.Dot) {
            binding.bezierBannerView.setVisibility(View.VISIBLE);
            binding.bezierBannerView.attachToViewpager(binding.viewPager);
        } else {
            binding.ltAddDot.setVisibility(View.VISIBLE);
            // The counter is 1-based. Starting at index 1 of 5 items shows "2/5", and each page
            // change rewrites it.
            binding.ltAddDot.setText((currentIndex + 1) + "/" + mInfos.size());
            binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    binding.ltAddDot.setText((position + 1) + "/" + mInfos.size());
                }
            });
        }
    }

    /**
     * 当前图片缩回缩略图位置后关闭
     */
    public void transformOut() {
        if (isTransformOut) {
            return;
        }
        isTransformOut = true;
        binding.bezierBannerView.setVisibility(View.GONE);
        binding.ltAddDot.setVisibility(View.GONE);
        fadeBackground(255, 0);
        // For a page that already exists, instantiateItem returns that fragment instead of
        // creating a new one.
        Object current = mAdapter.instantiateItem(binding.viewPager, binding.viewPager.getCurrentItem());
        // The shrink animation needs the page's view. Without it the activity exits at once.
        if (current instanceof PhotoFragment && ((PhotoFragment) current).getView() != null) {
            ((PhotoFragment) current).transformOut(this::exit);
        } else {
            exit();
        }
    }

    private void exit() {
        finish();
        // Passing zero animations right after finish stops the system exit animation from playing
        // over the custom one.
        overridePendingTransition(0, 0);
    }

    private void fadeBackground(int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(FADE_DURATION);
        // The animated int goes straight into the alpha: 0 is transparent and 255 is solid black.
        animator.addUpdateListener(animation -> mBackground.setAlpha((int) animation.getAnimatedValue()));
        animator.start();
    }

    @Override
    public void onBackPressed() {
        // Back does not finish directly; it goes through the same guarded exit as a tap.
        transformOut();
    }
}
