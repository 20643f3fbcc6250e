/*
 * Shows a swipeable, full-screen gallery of image URLs handed in through the launching Intent,
 * with a toolbar counter such as 3/5 and a back button that closes it. onCreate binds the views,
 * then readIntent fills imagePaths and the start position, then setupViews builds a pager adapter
 * over that list and jumps to the start page. Each page is a zoomable PhotoView filled through
 * GlideUtils. A page-change listener keeps the shared position field and the counter in step with
 * the visible page.
 */
package com.mibetra.tms.activity.delivery;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.mibetra.tms.R;
import com.mibetra.tms.activity.base.BaseActivity;
import com.mj.common.utils.GlideUtils;
import com.mibetra.tms.mediaview.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 多图片预览
 */
public class MultiplePhotoViewActivity extends BaseActivity {
    TextView toolbar_title;
    ViewPager viewPager;
    private List<String > imagePaths = new ArrayList<>();
    int position;
    /**
     * Stores the zero-based index and shows it one-based over the total, so index 2 of five paths
     * reads 3/5.
     */
    private void showPosition(int position) {
        this.position = position;
        toolbar_title.setText((position + 1) + "/" + (imagePaths.size()));
    }
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                finish();
                break;
        }
    }
    @Override
    public void setupViews() {
        super.setupViews();
        //标题栏
        showPosition(position);
        addPageListener();
        // The adapter is built here, after readIntent has replaced imagePaths, because it keeps
        // the exact list reference it is given.
        pagerAdapter = new NotePicturePagerAdapter(imagePaths);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(position);
        pagerAdapter.notifyDataSetChanged();
    }
    public class NotePicturePagerAdapter extends PagerAdapter {
        List<String> imagePaths;
        public NotePicturePagerAdapter(List<String> imagePaths){
            this.imagePaths = imagePaths;
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
        @Override
        public int getCount() {
            return this.imagePaths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every page as stale on notifyDataSetChanged, so
            // the call in setupViews destroys and rebuilds the existing pages.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            String imageUrl = imagePaths.get(position);
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            GlideUtils.loadUrl(photoView,imageUrl,R.mipmap.user_head);
            container.addView(photoView, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return photoView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // This works because instantiateItem returns the PhotoView itself as the page key.
            return view == object;
        }
    }
    private NotePicturePagerAdapter pagerAdapter;
    protected void readIntent() {
        this.imagePaths = getIntent().getExtras().getStringArrayList("image");;
        // Without an image_potion extra the start index is 1, which is the second image.
        position = getIntent().getExtras().getInt("image_potion",1);
    }
    protected void addPageListener() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_photo_view_layout);
        // Binding must come first: setupViews dereferences toolbar_title and viewPager, which stay
        // null until ButterKnife fills them.
        ButterKnife.bind(this);
        //初始化数据
        readIntent();
        setupViews();
    }
}
