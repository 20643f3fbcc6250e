/*
 * Uploads images and videos to Alibaba Cloud OSS as RxJava streams. Each public entry point
 * allocates one-slot arrays for the OSS client and its configuration. preInitOss fetches a
 * temporary STS token, builds the client into those arrays, and only then emits the input items,
 * so later stages can read the arrays safely. Images go through Luban compression; videos go
 * through a 500 MB size check and then LubanVideo compression. Each file is then put into the
 * bucket under a dated random key. Work runs on the io scheduler and results arrive on the Android
 * main thread.
 */
package com.mibetra.tms.utils;

import android.content.Context;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.mibetra.tms.bean.waybill.OssBean;
import com.mibetra.tms.bean.waybill.SignConfirmUploadImgBean;
import com.mibetra.tms.core.ApiParams;
import com.mibetra.tms.core.App;
import com.mibetra.tms.helper.luban.FileType;
import com.mibetra.tms.helper.luban.Luban;
import com.mibetra.tms.helper.luban.LubanVideo;
import com.mibetra.tms.mediaview.enitity.MediaInfo;
import com.mibetra.tms.mediaview.utils.FileHelper;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Description : 阿里oss 工具类
 */
public class OSSUtils {
    /**
     * The login token and request signature are computed when this method is called, but the token
     * request only runs on subscription. oss[0] and detailBeans[0] are written inside flatMap
     * before Observable.from emits anything. An empty list completes with no items.
     */
    private static <T> Observable<T> preInitOss(List<T> files, OSS[] oss, OssBean.DetailBean[] detailBeans) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("token", App.get().getUserInfo().getToken());
        String randomNum = ApiParams.getRandomNum();
        String timeStamp = ApiParams.getTimeStamp();
        String params = ApiParams.getParams(map);
        String md5 = ApiParams.getParamsMd5(params, timeStamp, randomNum);
        return App.get().getApiService().getOssToken("0", "zh",
                randomNum, timeStamp, params, md5).flatMap(entity -> {
            try {
                //异步获取 oss账号 密码  地址等参数 并构建 oss 客户端
                OssBean.DetailBean detail = entity.data.getDetail();
                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(detail.getOss_accesskey_id(), detail.getOss_accesskey_secret(), detail.getOss_security_token());
                ClientConfiguration conf = new ClientConfiguration();
                // Timeouts are in milliseconds: 15 * 1000 = 15000 ms.
                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                conf.setMaxConcurrentRequest(5); // 最大并发请求数5个
                conf.setMaxErrorRetry(2); // 失败后最大重试次数2次
                //构造oss 客户端
                oss[0] = new OSSClient(App.get(), detail.getOss_url(), credentialProvider, conf);
                detailBeans[0] = detail;
                return Observable.from(files);
            } catch (Exception e) {
                // Any exception while building the client becomes a single error, so no file is
                // emitted or uploaded.
                return Observable.error(new Throwable("构建Oss失败"));
            }

        });
    }

    /**
     * 过滤器 大于500M的视频文件返回错误
     * @param files files
     * @return Observable
     */
    private static Observable<MediaInfo> videoSizeFilter(Observable<MediaInfo> files){
        // concatMap checks files one at a time, in list order. The limit is 500*1024*1024 =
        // 524,288,000 bytes, so a 600 MB file (629,145,600 bytes) errors and ends the whole stream
        // before later files are checked.
        return files.concatMap((Func1<MediaInfo, Observable<MediaInfo>>) files1 -> {
            if (FileHelper.getFileSize(new File(files1.getFilePath()))>500*1024*1024) {
                return Observable.error(new Throwable("所选视频不能超过500M哟"));
            }
            return Observable.just(files1);
        });
    }
    private static Observable<MediaInfo> videoCompress(Context context,Observable<MediaInfo> files){
        // Each video is compressed in turn, and whatever LubanVideo emits moves on to the upload
        // stage.
        return files.concatMap((Func1<MediaInfo, Observable<MediaInfo>>) mediaInfo -> LubanVideo.get(context).load(mediaInfo).asObservable());
    }
    private static Observable<MediaInfo> imgCompress(Context context, Observable<MediaInfo> files) {
        // Each path is compressed with gear 1. The resulting file is wrapped in a new MediaInfo,
        // so fields set on the input MediaInfo are not carried over.
        return files.concatMap((Func1<MediaInfo, Observable<FileType>>) mediaInfo ->
                        Luban.get(context)
                                .load(mediaInfo.getFilePath())
                                .putGear(1).asTypeObservable()
                //压缩
        ).concatMap((Func1<FileType, Observable<MediaInfo>>) fileType -> Observable.just(new MediaInfo(fileType.mFile.getPath(), 1)));
        //类型 转换
    }

    public static Observable<MediaInfo> upImgFileBlock(List<MediaInfo> files, Context context) {
        // Any upload failure errors the whole stream, and remaining files are not uploaded.
        return upImgOrVideoFileBlock(files, context, false);//上传图片

    }

    public static Observable<MediaInfo> upVideoFileBlock(List<MediaInfo> files, Context context) {
        return upImgOrVideoFileBlock(files, context, true);// 上传视频
    }

    /**
     * 上传视频或图片文件
     *
     * @param files   文件
     * @param context context
     * @param isVideo 是否为视频
     * @return Observable
     */
    private static Observable<MediaInfo> upImgOrVideoFileBlock(List<MediaInfo> files, Context context, Boolean isVideo) {
        // Lambdas can only capture effectively final variables, so one-element arrays let them
        // read the client that preInitOss builds later.
        OSS[] oss = new OSS[1];//定义长度为一的数组
        OssBean.DetailBean[] detailBeans = new OssBean.DetailBean[1];
        Observable<MediaInfo> mediaInfoObservable = preInitOss(files, oss, detailBeans);
        // Both chains are assembled from the same source, but only the one chosen below is
        // subscribed. Only one token request is made.
        Observable<MediaInfo> mediaInfoObservableForupvideo = videoCompress(context,videoSizeFilter(mediaInfoObservable));
        return (isVideo?mediaInfoObservableForupvideo:imgCompress(context,mediaInfoObservable)).
                flatMap((Func1<MediaInfo, Observable<MediaInfo>>) mediaInfo -> {
                    try {
                        // The object key is oss_file_name + the current date string + "/" + a
                        // random UUID + ".mp4" or ".jpg". For prefix "p/" and date string "d" this
                        // gives "p/d/<uuid>.jpg".
                        PutObjectRequest putObjectRequest = new PutObjectRequest(detailBeans[0].getOss_bucket_name(),
                                detailBeans[0].getOss_file_name() +
                                        DateTimeUtils.getCurrentDate3(System.currentTimeMillis()) + "/" +
                                        UUID.randomUUID().toString() + (isVideo ? ".mp4" : ".jpg"), mediaInfo.getFilePath());
                        // putObject is the synchronous SDK call; it blocks until the upload
                        // finishes, which is why the chain subscribes on io.
                        PutObjectResult putObjectResult = oss[0].putObject(putObjectRequest);
                        if (putObjectResult.getStatusCode() == 200) {
                            //上传成功
                            mediaInfo.upUrl = detailBeans[0].getOss_url() + putObjectRequest.getObjectKey();
                            return Observable.just(mediaInfo);
                        } else return Observable.error(new Throwable("上传失败"));
                    } catch (Exception e) {
                        e.printStackTrace();
                        return Observable.error(new Throwable("上传失败" + e.getMessage()));
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Unlike upImgFileBlock, a failed upload here does not end the stream: each compressed image
     * yields one result bean. Token or compression errors still end it.
     */
    public static Observable<SignConfirmUploadImgBean> upImgFileNoBlock(Context context, List<MediaInfo> files) {
        OSS[] oss = new OSS[1];
        OssBean.DetailBean[] detailBeans = new OssBean.DetailBean[1];
        Observable<MediaInfo> mediaInfoObservable1 = preInitOss(files, oss, detailBeans);
        Observable<SignConfirmUploadImgBean> signConfirmUploadImgBeanObservable = mediaInfoToUpload(imgCompress(context, mediaInfoObservable1), oss, detailBeans);
        return signConfirmUploadImgBeanObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传缓存在本地的图片
     *
     * @param context context
     * @param files   缓存的图片
     * @return Observable
     */
    public static Observable<SignConfirmUploadImgBean> upCacheImgFileNoBlock(Context context, List<SignConfirmUploadImgBean> files) {
        // Cached images are uploaded without compression, straight from their cache paths.
        OSS[] oss = new OSS[1];
        OssBean.DetailBean[] detailBeans = new OssBean.DetailBean[1];
        Observable<SignConfirmUploadImgBean> signConfirmUploadImgBeanObservable1 = preInitOss(files, oss, detailBeans);
        Observable<SignConfirmUploadImgBean> cacheBeanList = signConfirmBeanToUpload(signConfirmUploadImgBeanObservable1, oss, detailBeans);
        return cacheBeanList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 上传 MediaInfo 并转换为 SignConfirmUploadImgBean
     *
     * @param signConfirmUploadImgBeanObservable 待上传的文件
     * @param oss         oss 客户端
     * @param detailBeans oss 配置
     * @return Observable
     */
    private static Observable<SignConfirmUploadImgBean> mediaInfoToUpload(Observable<MediaInfo> signConfirmUploadImgBeanObservable, OSS[] oss, OssBean.DetailBean[] detailBeans) {
        // Exactly one bean is emitted per input. On status 200 it is (filePath, upUrl, 1); on any
        // other status or an exception it is (filePath, "", 0).
        return signConfirmUploadImgBeanObservable.flatMap(mediaInfo -> {
            try {
                PutObjectRequest putObjectRequest = new PutObjectRequest(detailBeans[0].getOss_bucket_name(),
                        detailBeans[0].getOss_file_name() +
                                DateTimeUtils.getCurrentDate3(System.currentTimeMillis()) + "/" +
                                UUID.randomUUID().toString() + ".jpg", mediaInfo.getFilePath());
                PutObjectResult putObjectResult = oss[0].putObject(putObjectRequest);
                if (putObjectResult.getStatusCode() == 200) {
                    //上传成功
                    mediaInfo.upUrl = detailBeans[0].getOss_url() + putObjectRequest.getObjectKey();
                    SignConfirmUploadImgBean bean = new SignConfirmUploadImgBean(mediaInfo.filePath, mediaInfo.upUrl, 1);
                    return Observable.just(bean);
                } else {
                    SignConfirmUploadImgBean bean = new SignConfirmUploadImgBean(mediaInfo.filePath, "", 0);
                    return Observable.just(bean);
                }
            } catch (Exception e) {
                e.printStackTrace();
                SignConfirmUploadImgBean bean = new SignConfirmUploadImgBean(mediaInfo.filePath, "", 0);
                return Observable.just(bean);
            }
        });
    }


    /**
     * 上传 SignConfirmUploadImgBean 并更新其上传结果
     *
     * @param signConfirmUploadImgBeanObservable 待上传的缓存图片
     * @param oss         oss 客户端
     * @param detailBeans oss 配置
     * @return Observable
     */
    private static Observable<SignConfirmUploadImgBean> signConfirmBeanToUpload(Observable<SignConfirmUploadImgBean> signConfirmUploadImgBeanObservable, OSS[] oss, OssBean.DetailBean[] detailBeans) {
        // The same bean object is mutated and re-emitted, never replaced. On failure it is
        // re-emitted unchanged, keeping whatever aliyun_url and upload_success it already had.
        return signConfirmUploadImgBeanObservable.flatMap(mediaInfo -> {
            try {
                PutObjectRequest putObjectRequest = new PutObjectRequest(detailBeans[0].getOss_bucket_name(),
                        detailBeans[0].getOss_file_name() +
                                DateTimeUtils.getCurrentDate3(System.currentTimeMillis()) + "/" +
                                UUID.randomUUID().toString() + ".jpg", mediaInfo.getCache_path());
                PutObjectResult putObjectResult = oss[0].putObject(putObjectRequest);
                if (putObjectResult.getStatusCode() == 200) {
                    //上传成功
                    mediaInfo.setAliyun_url(detailBeans[0].getOss_url() + putObjectRequest.getObjectKey());
                    // The URL and the success flag of 1 are set only after a 200 response.
                    mediaInfo.setUpload_success(1);
                }
                return Observable.just(mediaInfo);
            } catch (Exception e) {
                e.printStackTrace();
                return Observable.just(mediaInfo);
            }
        });

    }
}
