/*
 * Builds a shareable monthly practice-report poster for one year and month, then lets the user
 * send it to a chat or timeline or save it to the gallery. start packs year and month into the
 * intent; onCreate reads them back and asks GrowingViewModel for the share data, observing its
 * LiveData. Each non-null result fills the poster views, draws a QR code from the bean's qrcode
 * text and wires the three buttons. Every button draws growingShareRoot into a bitmap, then saves
 * it to the gallery or writes a PNG and hands its path to WechatHelper, and logs a tracking event
 * carrying promoterId.
 */
package com.zalnerio.student.growing.ui;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zalnerio.common.BaseActivity;
import com.zalnerio.common.UserCache;
import com.zalnerio.student.growing.R;
import com.zalnerio.student.growing.databinding.ActivityGrowingShareBinding;
import com.zalnerio.student.growing.model.bean.GrowingShareBean;
import com.zalnerio.student.growing.viewmodel.GrowingViewModel;
import com.zalnerio.student.wxapi.WechatHelper;
import com.zalnerio.util.BitmapUtil;
import com.zalnerio.util.TrackUtil;
import com.zalnerio.util.image.KplImageLoader;
import com.zalnerio.util.storage.StorageType;
import com.zalnerio.util.storage.StorageUtil;
import com.zalnerio.util.string.MD5;
import com.zalnerio.widget.KplToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

public class GrowingShareActivity extends BaseActivity<ActivityGrowingShareBinding> {
    /**
     * Extra keys shared by start and parseIntent; both values travel as strings and are turned
     * into ints only when the share request is made.
     */
    private static final String EXTRA_GROWING_YEAR = "EXTRA_GROWING_YEAR";
    private static final String EXTRA_GROWING_MONTH = "EXTRA_GROWING_MONTH";

    private String year;
    private String month;

    /**
     * Whatever remains of the bean's qrcode text after the fixed link prefix is removed, or the
     * whole text if that prefix is absent; it stays null until a bean with a non-null qrcode
     * arrives, and every share button reports it as posterID.
     */
    private String promoterId;

    private GrowingViewModel growingViewModel;

    /**
     * Callers must pass year and month as decimal digit strings, since initViewModel feeds them to
     * Integer.parseInt.
     */
    public static void start(Context context, String year, String month) {
        Intent intent = new Intent();
        intent.setClass(context, GrowingShareActivity.class);

        intent.putExtra(EXTRA_GROWING_YEAR, year);
        intent.putExtra(EXTRA_GROWING_MONTH, month);

        context.startActivity(intent);
    }

    private void parseIntent() {
        year = getIntent().getStringExtra(EXTRA_GROWING_YEAR);
        month = getIntent().getStringExtra(EXTRA_GROWING_MONTH);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingContentView(R.layout.activity_growing_share);
        // parseIntent has to run before initViewModel, because initViewModel parses year and month
        // at once.
        parseIntent();
        initViewModel();
    }

    public void initViewModel() {
        growingViewModel = ViewModelProviders.of(this).get(GrowingViewModel.class);

        // The observer is bound to this activity's lifecycle, so results arriving after
        // destruction are dropped; a null result, which the view model posts on error or on an
        // empty response, leaves the poster unfilled.
        growingViewModel.getGrowingShareData().observe(this, new Observer<GrowingShareBean>() {
            @Override
            public void onChanged(@Nullable GrowingShareBean growingShareBean) {
                if (growingShareBean != null) {
                    fillData(growingShareBean);
                }
            }
        });

        // A null or non-numeric extra throws NumberFormatException here, before any request is
        // sent.
        growingViewModel.share(Integer.parseInt(year), Integer.parseInt(month));
    }

    public void fillData(GrowingShareBean growingShareBean) {
        KplImageLoader.getInstance()
                .load(UserCache.getUserAvatar())
                .into(binding.growingUserAvatar);
        binding.growingUserName.setText(String.format("%s小朋友", UserCache.getUserName()));
        // The title uses the raw month string, so "3" shows as 3月.
        binding.growingUserTitle.setText(String.format("%s月练琴报告", month));

        KplImageLoader.getInstance()
                .load(growingShareBean.getImage())
                .into(binding.growingShareIcon);

        binding.growingMonthTime.setText(String.valueOf(growingShareBean.getTotal_time()));

        // Rank is scaled from a fraction to a percentage, e.g. 0.4567 becomes 45.67, which rounds
        // below to 45.7 and shows as "45.7%".
        float rank = growingShareBean.getRank() * 100;

        // BigDecimal built from the float keeps its exact binary value, so a figure that prints as
        // x.x5 can round either way.
        BigDecimal b = new BigDecimal(rank);
        double rankDouble = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();

        // "%%" in the format is a literal percent sign.
        binding.growingMonthLevel.setText(String.format("%s%%", String.valueOf(rankDouble)));
        binding.growingMonthGift.setText(String.valueOf(growingShareBean.getGifts_num()));
        binding.growingShareMonthTitle.setText(growingShareBean.getTitle());

        // Without a qrcode the QR image stays empty and promoterId stays null.
        if (growingShareBean.getQrcode() != null) {
            createQRcodeImage(growingShareBean.getQrcode());
            promoterId = growingShareBean.getQrcode().replace("http://app-h5.example/reserve?promoter_id=", "");
        }

        // setOnClickListener replaces any earlier listener, so refilling the poster does not stack
        // handlers; scene 0 is passed through to WechatHelper as false.
        binding.shareWechat0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getScreen(binding.growingShareRoot, false, 0);

                Map<String, String> map = new HashMap<>();

                map.put("posterType", "月学习报告");
                map.put("posterID", promoterId);

                TrackUtil.trackEvent("wechatShare", map, false);
            }
        });
        // Scene 1 makes saveScreenShot pass true to WechatHelper.shareLocalImage.
        binding.shareWechat1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getScreen(binding.growingShareRoot, false, 1);

                Map<String, String> map = new HashMap<>();

                map.put("posterType", "月学习报告");
                map.put("posterID", promoterId);

                TrackUtil.trackEvent("wechatmoments", map, false);
            }
        });
        // isLocal true saves to the gallery and never reaches WechatHelper.
        binding.shareLocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getScreen(binding.growingShareRoot, true, 0);

                Map<String, String> map = new HashMap<>();

                map.put("posterType", "月学习报告");
                map.put("posterID", promoterId);

                TrackUtil.trackEvent("postersave", map, false);
            }
        });
    }

    /**
     * 生成二维码的方法
     */
    public void createQRcodeImage(String url) {
        // The encode size follows the ImageView's current measured size.
        ImageView mQrImage = binding.growingShareQrcode;
        int w = mQrImage.getWidth();
        int h = mQrImage.getHeight();
        // 判断URL合法性
        if (url == null || "".equals(url) || url.length() < 1) {
            return;
        }

        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // 生成二维矩阵,编码时指定大小
        BitMatrix matrix = null;
        try {
            QRCodeWriter writer = new QRCodeWriter();
            // The UTF-8 character-set hint lets non-ASCII text in the link be encoded.
            matrix = writer.encode(url, BarcodeFormat.QR_CODE, w, h, hst);
            // After trimming, w and h are re-read so the bitmap matches the trimmed matrix rather
            // than the view.
            BitMatrix bitMatrix = deleteWhite(matrix);//删除白边
            w = bitMatrix.getWidth();
            h = bitMatrix.getHeight();
            // 二维矩阵转为一维像素数组,也就是一直横着排了
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row: with w = 100, module (3, 2) goes to index
                        // 2 * 100 + 3 = 203; set modules are opaque black, the rest opaque white.
                        pixels[y * w + x] = 0xff000000;
                    } else {
                        pixels[y * w + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            // 显示到一个ImageView上面
            mQrImage.setImageBitmap(bitmap);
        } catch (WriterException e) {
            // On an encoding failure the ImageView keeps whatever image it already had.
            e.printStackTrace();
        }
    }

    /**
     * 删除白边
     */
    private static BitMatrix deleteWhite(BitMatrix matrix) {
        // getEnclosingRectangle returns {left, top, width, height} of the set modules, e.g. {20,
        // 20, 260, 260} for a 300×300 matrix with a 20-module margin.
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2];
        int resHeight = rec[3];

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // Copies only the enclosed region, shifting it so (left, top) becomes (0, 0).
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1]))
                    resMatrix.set(i, j);
            }
        }
        return resMatrix;
    }

    //存文件的方法
    public void getScreen(View view, boolean isLocal, int scene) {
        if (isLocal) {
            // Gallery saves are named by the current time in milliseconds, so two saves in the
            // same millisecond share a name.
            Bitmap bmp = getBitmapFromView(binding.growingShareRoot);
            //写入手机存储中
            BitmapUtil.saveBmp2Gallery(UserCache.getContext(), bmp, System.currentTimeMillis() + "");

            KplToast.INSTANCE.postInfo("保存成功");
        } else {
            //分享给微信
            Bitmap bmp = getBitmapFromView(binding.growingShareRoot);
            saveScreenShot(bmp, false, scene);
        }
    }

    /**
     * convert view to bitmap
     */
    public Bitmap getBitmapFromView(View view) {
        // The view must already be laid out; Bitmap.createBitmap throws on a zero width or height.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        // Setting the screen density keeps the bitmap at the same scale as the on-screen view when
        // it is drawn or saved.
        bitmap.setDensity(getResources().getDisplayMetrics().densityDpi);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        // Detaches the bitmap from the canvas so only the returned reference holds it.
        canvas.setBitmap(null);
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    /**
     * 保存一张图片到sd卡里
     */
    public void saveScreenShot(Bitmap shareBitmap, boolean isLocal, int scene) {
        try {
            String mSaveFileFolder = StorageUtil.getWritePath(
                    "klass/note" + File.separator, StorageType.TYPE_IMAGE);
            // The file name is the MD5 of the current millisecond timestamp plus ".png".
            String mSaveFile = mSaveFileFolder + File.separator + MD5.getMD5(String.valueOf(System.currentTimeMillis()).getBytes()) + ".png";

            File folder = new File(mSaveFileFolder);
            if (!folder.exists()) {
                folder.mkdirs();
            }
            FileOutputStream fos = new FileOutputStream(mSaveFile);
            // PNG is lossless, so the quality value of 100 has no effect.
            shareBitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();

            if (!isLocal) {
                // scene == 1 picks the timeline target in the helper; 0 picks a chat.
                WechatHelper.getInstance().shareLocalImage(scene == 1, mSaveFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Forwards to the view model so its pending request subscriptions are disposed with this
        // screen.
        if (growingViewModel != null)
            growingViewModel.onDestroy();
    }
}
