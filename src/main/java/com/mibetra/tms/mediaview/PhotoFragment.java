/*
 * One page of the image preview. It reads its info and flags from the arguments and loads either
 * the full image, or a video's first frame with a play button that opens GPVideoPlayerActivity.
 * With single fling on, a tap calls the activity's transformOut. When asked, it plays the zoom-in
 * from the thumbnail bounds, and transformOut plays the reverse for the activity.
 */
package com.mibetra.tms.mediaview;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.mibetra.tms.databinding.FragmentImagePhotoLayoutBinding;
import com.mibetra.tms.mediaview.enitity.IThumbViewInfo;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mj.common.utils.GlideUtils;

/**
 * 预览中的一页：可缩放的大图；视频（mimeType 为 2）显示第一帧和播放按钮，点击播放
 */
public class PhotoFragment extends Fragment {

    private static final String KEY_INFO = "info";
    private static final String KEY_SINGLE_FLING = "singleFling";
    private static final String KEY_TRANSFORM_IN = "transformIn";

    private FragmentImagePhotoLayoutBinding binding;
    private IThumbViewInfo mInfo;

    /**
     * @param transformIn 是否做从缩略图放大的进入动画（只有打开时的那一页需要）
     */
    static PhotoFragment newInstance(IThumbViewInfo info, boolean singleFling, boolean transformIn) {
        // The values go into arguments so that they survive when the fragment is recreated.
        Bundle bundle = new Bundle();
        bundle.putParcelable(KEY_INFO, info);
        bundle.putBoolean(KEY_SINGLE_FLING, singleFling);
        bundle.putBoolean(KEY_TRANSFORM_IN, transformIn);
        PhotoFragment fragment = new PhotoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentImagePhotoLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = requireArguments();
        mInfo = arguments.getParcelable(KEY_INFO);
        // Only a MediaInfo whose mimeType is 2 is treated as a video. Any other IThumbViewInfo
        // loads as an image.
        boolean isVideo = mInfo instanceof MediaInfo && ((MediaInfo) mInfo).getMimeType() == 2;
        if (isVideo) {
            binding.btnVideo.setVisibility(View.VISIBLE);
            binding.btnVideo.setOnClickListener(v -> GPVideoPlayerActivity.start(requireContext(), mInfo.getUrl()));
            // frameOf(0) tells Glide to decode the frame at time 0, so the page shows the video's
            // first frame.
            Glide.with(this).load(mInfo.getUrl()).apply(RequestOptions.frameOf(0)).into(binding.photoView);
        } else {
            binding.btnVideo.setVisibility(View.GONE);
            GlideUtils.loadUrl(binding.photoView, mInfo.getUrl());
        }
        if (arguments.getBoolean(KEY_SINGLE_FLING)) {
            // The same exit listener is set on the image and on the root, so a tap on the black
            // area around the image also exits.
            View.OnClickListener exit = v -> ((GPreviewActivity) requireActivity()).transformOut();
            binding.photoView.setOnClickListener(exit);
            binding.rootView.setOnClickListener(exit);
        }
        // A restored view skips the zoom-in even when the argument asks for it.
        if (arguments.getBoolean(KEY_TRANSFORM_IN) && savedInstanceState == null) {
            // This is posted so it runs after layout, when the photo view has its final size.
            binding.photoView.post(() -> binding.photoView.transformIn(mInfo.getBounds()));
        }
    }

    /**
     * 缩回缩略图位置，结束后执行 onEnd
     */
    void transformOut(Runnable onEnd) {
        // Valid only while the view exists, since binding is null after onDestroyView.
        // GPreviewActivity checks getView() before calling this.
        binding.photoView.transformOut(mInfo.getBounds(), onEnd);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released so the destroyed view hierarchy is not kept alive while the
        // fragment object remains in the pager.
        binding = null;
    }
}
