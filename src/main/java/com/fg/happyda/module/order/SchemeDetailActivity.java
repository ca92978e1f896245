/*
 * Shows a scheme's detail page and lets the user share it as an image or a link, book it, or call
 * support. The scheme either arrives serialized in the launching intent or is fetched by id and
 * type, and updateView then fills the page from mBean. Sharing first checks the forward quota:
 * members and users with free quota get a forward order number at once, while others go through a
 * pay request, and a later EventBus message reopens the share dialog. The dialog's callbacks
 * render the scroll view into a bitmap through createShareBitmap. When sendStatus is set, they
 * also upload that image and link its URL to sendOrderN.
 */
package com.fg.happyda.module.order;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpActivity;
import com.fg.happyda.base.BasePresenter;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.OneClickForwardBean;
import com.fg.happyda.bean.SchemeDetailBean;
import com.fg.happyda.bean.WechatPayBean;
import com.fg.happyda.module.order.adapter.ProductAdapter;
import com.fg.happyda.module.order.adapter.TextAdapter;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetUtils;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.PayUtil;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;
import com.fg.happyda.widget.ConnectingDialog;
import com.fg.happyda.widget.RequireDialog;
import com.fg.happyda.widget.SelectDialog;
import com.fg.happyda.widget.ShareDialog;
import com.fg.happyda.wxapi.WXPayEntryActivity;

import io.reactivex.Flowable;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 方案详情
 */
public class SchemeDetailActivity extends BaseMvpActivity<BasePresenter> {
    /**
     * Request codes passed to startActivityForResult in selectImage and matched in
     * onActivityResult, so the two values must stay different.
     */
    public static final int TAKE_PHOTO = 0x0A;
    public static final int SELECT_PHOTO = 0x0B;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_pic_title)
    TextView tv_pic_title;
    @BindView(R.id.tv_pic_scheme_no)
    TextView tv_pic_scheme_no;
    @BindView(R.id.tv_pic_price)
    TextView tv_price;
    @BindView(R.id.iv_qr_code)
    ImageView iv_qr_code;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_connect_name)
    TextView tv_connect_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    /**
     * Merchant block with company, contact and phone. It is made visible only while
     * createShareBitmap prepares a capture with showAdInfo false, and is hidden on the normal page
     * and after each capture.
     */
    @BindView(R.id.ll_ad_info)
    LinearLayout ll_info;
    @BindView(R.id.tv_detail)
    TextView tv_detail;
    @BindView(R.id.iv_content)
    ImageView iv_content;
    @BindView(R.id.iv_1)
    ImageView iv_1;
    @BindView(R.id.iv_2)
    ImageView iv2;
    @BindView(R.id.iv_3)
    ImageView iv_3;
    /**
     * tv_copy and warnL are hidden before each capture so they stay out of the shared image, and
     * updateViewAfterCreateImage shows them again.
     */
    @BindView(R.id.tv_copy)
    TextView tv_copy;
    @BindView(R.id.warnL)
    TextView warnL;
    @BindView(R.id.typeL)
    TextView typeL;
    @BindView(R.id.top_view)
    View mTopView;
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.rv_1)
    RecyclerView rv_text;
    @BindView(R.id.rv_2)
    RecyclerView rv_product;
    @BindView(R.id.tool_bar_title)
    TextView toolBarTitle;
    @BindView(R.id.remarkL)
    TextView remarkL;

    /**
     * Product names from the bean, given to the TextAdapter of rv_text in updateView.
     */
    List<String> productNames;
    /**
     * Loading dialog; null means none is showing, and showLoading and hideLoading rely on that to
     * keep at most one open.
     */
    ProgressDialog dialog;
    /**
     * Price label chosen in updateView with the same rule as the price text, and handed to
     * ShareDialog as its price type.
     */
    String mPriceType;

    /**
     * Intent extra keys. DATA_KEY carries a whole bean and takes precedence; the other three are
     * read only when it is absent.
     */
    public static final String SCHEME_ID = "SCHEME_ID";
    public static final String TYPE_KEY = "TYPE_KEY";
    public static final String sendOrderN_KEY = "sendOrderN_KEY";
    public static final String DATA_KEY = "DATA_KEY";
    /**
     * Both default to -1, which onCreate treats as missing. mType is also written into the bean's
     * oneClickType, where 1 selects the total-price wording.
     */
    int mType = -1;
    int mSchemeId = -1;
    /**
     * Forward order number used in the share link and in saveComplete. When it is empty, a share
     * click first runs the quota check to obtain one.
     */
    String sendOrderN = "";
    /**
     * Holds the order number returned by the pay request until receive copies it into sendOrderN.
     */
    String sendOrderNBuy = "";
    /**
     * Decides whether created images are uploaded and linked to the order (true) or only saved and
     * copied locally (false).
     */
    boolean sendStatus = false;

    /**
     * Null until initData succeeds when launched by id; copy, share and book do nothing until
     * then.
     */
    SchemeDetailBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bean passed directly skips the network fetch entirely.
        mBean = getIntent() == null ? null : (SchemeDetailBean) getIntent().getSerializableExtra(DATA_KEY);
        if (mBean == null) {
            mSchemeId = getIntent() == null ? -1 : getIntent().getIntExtra(SCHEME_ID, -1);
            mType = getIntent() == null ? -1 : getIntent().getIntExtra(TYPE_KEY, -1);
            sendOrderN = getIntent().getStringExtra(sendOrderN_KEY);
            // TextUtils.isEmpty treats both null and "" as empty. For example, launching with
            // order number "" gives sendOrderN "" and sendStatus true, so images are uploaded.
            // Launching with "A1" gives false, so images are only saved or copied.
            sendStatus = TextUtils.isEmpty(sendOrderN);
            LogUtils.i("sendOrderN1 " + sendOrderN);
        } else {
            sendStatus = true;
        }
        // Without a bean, both id and type are required. The activity closes before any layout is
        // inflated or bound.
        if (mBean == null && (mSchemeId == -1 || mType == -1)) {
            finish();
            return;
        }
        setContentView(R.layout.activity_scheme_detail);
        ButterKnife.bind(this);
        initView();
        // Fetched data reaches updateView through initData's success handler, while a passed bean
        // is rendered at once.
        if (mBean == null) {
            initData();
        } else {
            updateView();
        }
        // Registration lets receive get the post-payment message, and onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.tv_copy)
    public void copy() {
        if (mBean == null) return;
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Label", mBean.getSchemeCode());
        clipboard.setPrimaryClip(clip);
        ToastUtils.showShort("成功复制到剪贴板");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick(R.id.btn_share)
    public void setShareDialog() {
        if (mBean == null) return;
        showLoading();
        NetWork.getApi().oneClickForward().compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<OneClickForwardBean, Object>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<OneClickForwardBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            // With no forward order yet, members and users whose free quota is
                            // above zero get one directly. Everyone else is sent to payment. An
                            // existing order number skips straight to the dialog.
                            if (TextUtils.isEmpty(sendOrderN)) {
                                if (response.getBody().isIsMemberUser()) {
                                    //会员
                                    oneClickForwardAction(response.getBody());
                                    LogUtils.i("sendOrderN2 " + sendOrderN);
                                } else {
                                    if (response.getBody().getFreeQuota() > 0) {
                                        oneClickForwardAction(response.getBody());
                                        LogUtils.i("sendOrderN2 " + sendOrderN);
                                    } else {
                                        payOneClickForward();
                                        LogUtils.i("sendOrderN3 " + sendOrderN);
                                    }
                                }
                            } else {
                                showShareDialog();
                            }
                            // Hidden as soon as the check answers. oneClickForwardAction hides it
                            // again when its own request ends, which does nothing if it is already
                            // gone.
                            hideLoading();
                        } else {
                            hideLoading();
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                        hideLoading();
                    }
                });
    }

    //一键转发
    public void oneClickForwardAction(OneClickForwardBean bean) {
        // Asks for a forward order on this scheme's order number, with the second argument chosen
        // by the membership flag. On success the returned number becomes sendOrderN before the
        // dialog opens, so the link and saveComplete use it.
        NetWork.getApi().oneClickForwardAction(mBean.getOrderNo(), bean.isIsMemberUser() ? 2 : 3).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<OneClickForwardBean, Object>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<OneClickForwardBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            sendOrderN = getT().getBody().getOrderNo();
                            showShareDialog();
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                        hideLoading();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        hideLoading();
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }


    /**
     * 截屏
     */
    public Bitmap getBitmapByView(NestedScrollView view) {
        // Renders the full scrollable content, not just the visible part. For example, children
        // 1200 and 300 px tall give a 1500 px tall bitmap as wide as the view.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < view.getChildCount(); i++) {
            h += view.getChildAt(i).getHeight();
            // RGB_565 has no alpha, and a new bitmap starts black, so transparent backgrounds are
            // painted white first to avoid a black backdrop in the image.
            view.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        // RGB_565 takes 2 bytes per pixel. A 1080 × 1500 capture is about 3.2 MB.
        bitmap = Bitmap.createBitmap(view.getWidth(), h, Bitmap.Config.RGB_565);
        final Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 生成图片后修改页面
     */
    public void updateViewAfterCreateImage() {
        // Puts the page back after a capture. It hides the merchant block, shows the copy and
        // warning views, and resets the title and price from the bean instead of those entered in
        // the dialog.
        ll_info.setVisibility(View.GONE);
        tv_pic_title.setText(mBean.getSchemeName());
        tv_copy.setVisibility(View.VISIBLE);
        warnL.setVisibility(View.VISIBLE);
        // oneClickType 1 gives the total-price wording. Otherwise the average wording is per
        // person when typeValue is 1 and per table for any other value.
        String priceT = mBean.getOneClickType() == 1 ? "总价 ¥ " + mBean.getTotalPrice() : "一" + (mBean.getTypeValue() == 1 ? "人" : "桌") + "均价 ¥ " + mBean.getTotalPrice();
        tv_price.setText(priceT);
    }

    ShareDialog shareDialog;

    public void showShareDialog() {
        // Kept in a field so onActivityResult can hand it a chosen photo and saveComplete can
        // dismiss it. The bean's name and price and mPriceType are its initial values.
        shareDialog = new ShareDialog(this, mBean.getSchemeName(), mBean.getTotalPrice(), mPriceType
                , new ShareDialog.CallBack() {
            @Override
            public void selectImage() {
                SchemeDetailActivity.this.selectImage();
            }

            @Override
            public void createImg(boolean showAdInfo, String sName, String price) {
                //截屏并保存到相册
                showLoading();
                createShareBitmap(showAdInfo, sName, price, new OnBitmapCreateCallBack() {
                    @Override
                    public void back(Bitmap bitmap) {
                        // The image is always saved to the album, whether or not it is also
                        // uploaded.
                        Utils.saveAlbum(HLKt.currentActivity, bitmap, Bitmap.CompressFormat.JPEG, 90, false);
                        // When uploading, loading stays up until uploadImage or saveComplete
                        // finishes; otherwise the work is done here.
                        if (sendStatus) {
                            uploadBigImg(bitmap);
                        } else {
                            hideLoading();
                            updateViewAfterCreateImage();
                            ToastUtils.showShort(R.string.success);
                        }

                    }
                });
            }

            @Override
            public void createUrl(boolean showAdInfo, String sName, String price) {
                showLoading();
                createShareBitmap(showAdInfo, sName, price, new OnBitmapCreateCallBack() {
                    @Override
                    public void back(Bitmap bitmap) {
                        //拼接转发地址并复制到剪切板
                        String shareUrl = "https://www.banquet-share.example/pro/banquet-welcome/#/?orderNo=" + sendOrderN + "&clicktype=1&checked=false";
                        // The link is copied first, so it reaches the clipboard even when an
                        // upload follows.
                        Utils.copyText(shareUrl);
                        if (sendStatus) {
                            uploadBigImg(bitmap);
                        } else {
                            ToastUtils.showShort(R.string.copy_url_success);
                            hideLoading();
                            updateViewAfterCreateImage();
                        }
                    }
                });
            }
        });
        shareDialog.show();
    }

    /**
     * Writes the capture to a JPEG file named by the current milliseconds and starts the upload.
     * It restores the page right away, since the bitmap has already been taken and the upload does
     * not need the views.
     */
    private void uploadBigImg(Bitmap bitmap) {
        File saveFile = Utils.saveImage(bitmap, System.currentTimeMillis() + ".jpg");
        uploadImage(saveFile);
        updateViewAfterCreateImage();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(String message) {
        if ("EVENT_BUY_ONE_CLICK_SHARE".equals(message)) {
            sendOrderN = sendOrderNBuy;
            showShareDialog();
        }
    }

    /**
     * 开通一键转发功能
     */
    public void payOneClickForward() {
        // Creates a pay order for opening the forward feature. On success it stores the
        // BUY_ONE_CLICK_SHARE key in preferences, keeps the returned order number in sendOrderNBuy
        // and passes the pay body to PayUtil. sendOrderN changes only when receive gets the buy
        // message.
        NetWork.getApi().payOneClick(mBean.getId(), 4, mBean.getOrderNo(), 4).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<WechatPayBean, Object>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<WechatPayBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            SharePreferenceUtils.setBuySpaceKey(WXPayEntryActivity.BUY_ONE_CLICK_SHARE);
                            sendOrderNBuy = getT().getBody().getOrderNo();
                            PayUtil.getInstance().CheckWXPay(SchemeDetailActivity.this, response.getBody());
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/checkScheme") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    public void uploadImage(File file) {
        // Sends the file as a request body from NetUtils. A success body is the stored image URL,
        // which goes to saveComplete. The loading dialog stays up on that path.
        NetWork.getApi().upload(NetUtils.getBody(file)).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<String> response = getT();
                        if (response.getErrorCode() == 0) {
                            String url = getT().getBody();
                            saveComplete(url);
                        } else {
                            hideLoading();
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                        hideLoading();
                    }
                });
    }

    private void saveComplete(String url) {
        // Links the uploaded image URL to the current forward order. The share dialog is dismissed
        // only on success, and loading is hidden on every outcome.
        NetWork.getApi().saveCompleteImage(sendOrderN, url).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<Object, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<Object> response = getT();
                        if (response.getErrorCode() == 0) {
                            if (shareDialog != null) {
                                shareDialog.dismiss();
                            }
                            ToastUtils.showShort(R.string.success);
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                        hideLoading();
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                        hideLoading();
                    }
                });
    }

    @OnClick(R.id.btn_confirm)
    public void book() {
        if (mBean == null) return;
        RequireDialog dialog = new RequireDialog(this, mBean.getOrderNo(), mBean.getTotalPrice(), new RequireDialog.CallBack() {
            @Override
            public void confirm(Flowable<Object> objectFlowable) {
                objectFlowable.compose(RxScheduler.Flo_io_main())
                        .as(bindAutoDispose())
                        .subscribe(new HttpConsumer<Object, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                            @Override
                            public void accept(Object o) throws Exception {
                                super.accept(o);
                                BaseResponse<Object> response = getT();
                                if (response.getErrorCode() == 0) {
                                    ToastUtils.showLong(R.string.success);
                                } else {
                                    ToastUtils.showShort("" + response.getMsg());
                                }
                            }
                        }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                super.accept(throwable);
                                ToastUtils.showShort(R.string.failed);
                            }
                        });
            }
        });
        dialog.show();
    }

    @OnClick(R.id.btn_kefu)
    public void kefuDo() {
        // Support contact is delegated entirely to HLWeb.telKefu.
        HLWeb.telKefu();
    }

    /**
     * Shared between selectImage, which sets them before launching, and onActivityResult, which
     * reads them. pictureFile is where the camera is told to write.
     */
    Uri uri;
    File pictureFile;

    /**
     * 拍照或相册选图返回后设置分享图片
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Cancelled or failed picks leave the dialog's image unchanged.
        if (resultCode != RESULT_OK)
            return;
        switch (requestCode) {
            case TAKE_PHOTO:
                try {
                    // Prints the file's existence and size only for diagnosis. Any exception from
                    // the size call is caught so it cannot stop setImage.
                    System.out.println("----- " + pictureFile.exists() + ",size " + Utils.getFileSize(pictureFile));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The result intent is not read here; the picture is taken from pictureFile, set
                // before the camera was launched. shareDialog is assumed to exist because only its
                // callback opens the picker.
                shareDialog.setImage(pictureFile);
                break;
            case SELECT_PHOTO:
                // A gallery pick returns the chosen image's uri in the result intent's data.
                uri = intent.getData();
                shareDialog.setImage(uri);
                break;
            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    SelectDialog selectDialog;

    /**
     * 选择相机或相册
     */
    public void selectImage() {
        // The order of entries is the index onItemClick receives: 0 opens the camera and 1 opens
        // the gallery.
        List<String> list = new ArrayList<>();
        list.add("拍摄");
        list.add("相册");
        selectDialog = new SelectDialog(this, R.style.dialog, new SelectDialog.SelectDialogListenerWithContext() {
            @Override
            public void onItemClick(Activity ac, AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        selectDialog.dismiss();
                        Intent getImageByCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        String imagePath = Utils.getAppTempPath() + "/img";
                        File fileDir = new File(imagePath);
                        if (!fileDir.exists()) {
                            fileDir.mkdirs();
                        }
                        // A timestamped name gives every capture its own file.
                        pictureFile = new File(fileDir, System.currentTimeMillis() + ".jpg");
                        // A content uri from FileProvider is required, because file uris cannot be
                        // handed to another app on Android 7 and later. The authority string must
                        // match the provider declared in the manifest.
                        uri = FileProvider.getUriForFile(ac, "com.fg.happyda.fileprovider",
                                pictureFile);
                        // Grants the receiving camera app read access to the uri.
                        getImageByCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                        startActivityForResult(getImageByCamera, TAKE_PHOTO);
                        break;
                    case 1:
                        selectDialog.dismiss();
                        Intent getImage = new Intent(Intent.ACTION_PICK);
                        getImage.setType("image/*");
                        startActivityForResult(getImage, SELECT_PHOTO);
                        break;
                }
            }
        }, list);
        selectDialog.show();
    }

    private void initData() {
        // Fetches the scheme by the id and type from the intent. On failure only a toast is shown,
        // so mBean stays null and the page stays unfilled.
        NetWork.getApi().getBoughtScheme(mSchemeId, mType).compose(RxScheduler.Flo_io_main())
                .as(bindAutoDispose())
                .subscribe(new HttpConsumer<SchemeDetailBean, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Object o) throws Exception {
                        super.accept(o);
                        BaseResponse<SchemeDetailBean> response = getT();
                        if (response.getErrorCode() == 0) {
                            mBean = response.getBody();
                            // The server bean does not carry the launch type, so mType is copied
                            // in because the price wording branches on oneClickType.
                            mBean.setOneClickType(mType);
                            updateView();
                        } else {
                            ToastUtils.showShort("" + response.getMsg());
                        }
                    }
                }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        super.accept(throwable);
                        ToastUtils.showShort(R.string.failed);
                    }
                });
    }

    /**
     * Puts the page into share state, then captures it asynchronously and always delivers the
     * bitmap to callBack on the UI thread. With showAdInfo, the merchant block is hidden. Without
     * it, the merchant block is filled, and a stored QR image is loaded first when its path is
     * set.
     */
    public void createShareBitmap(boolean showAdInfo, String sName, String price, OnBitmapCreateCallBack callBack) {
        tv_copy.setVisibility(View.GONE);
        warnL.setVisibility(View.GONE);
        tv_pic_title.setText(sName);
        // Uses the price passed in from the dialog rather than the bean's price, with the same
        // wording rule as updateView.
        String priceT = mBean.getOneClickType() == 1 ? "总价 ¥ " + price : "一" + (mBean.getTypeValue() == 1 ? "人" : "桌") + "均价 ¥ " + price;
        tv_price.setText(priceT);
        if (showAdInfo) {
            ll_info.setVisibility(View.GONE);
            // A null callBack means only the view changes are made and nothing is captured.
            if (callBack != null) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The half-second wait runs on a pool thread, not the UI thread. It
                            // gives the pending text and visibility changes a layout pass before
                            // view.draw runs.
                            Thread.currentThread().sleep(500);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // Capturing draws views, so it is posted back to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Bitmap bitmap = getBitmapByView(scrollview);
                                callBack.back(bitmap);
                            }
                        });
                    }
                });
            }
        } else {
            ll_info.setVisibility(View.VISIBLE);
            //商家显示
            tv_company_name.setText(getResources().getString(R.string.company_name_, SharePreferenceUtils.getCompanyName()));
            tv_connect_name.setText(getResources().getString(R.string.connect_name_, SharePreferenceUtils.getConnectPerson()));
            tv_phone.setText(getResources().getString(R.string.phone_num_, SharePreferenceUtils.getPhone()));
            System.out.println("----------3");
            // The remark is only overwritten when the stored message is non-empty; otherwise
            // remarkL keeps whatever it showed before.
            String leavingMsg = SharePreferenceUtils.getLeavingMsg();
            if (!leavingMsg.isEmpty()) {
                remarkL.setText("备注：" + leavingMsg);
            }
            if (TextUtils.isEmpty(SharePreferenceUtils.getErCodePath())) {
                if (callBack != null) {
                    AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.currentThread().sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Bitmap bitmap = getBitmapByView(scrollview);
                                    callBack.back(bitmap);
                                }
                            });
                        }
                    });
                }
            } else {
                System.out.println("----------4");
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Glide's submit future is waited on with get, which blocks, so it must
                        // run off the main thread. The QR image is requested at a 400 × 400
                        // target.
                        FutureTarget<Bitmap> futureTarget
                                = Glide.with(SchemeDetailActivity.this)
                                .asBitmap()
                                .load(new File(SharePreferenceUtils.getErCodePath()))
                                .submit(400, 400);
                        Bitmap bitmap = null;
                        try {

                            bitmap = futureTarget.get();
                            Bitmap finalBitmap = bitmap;
                            // The QR bitmap is set on the UI thread first. The capture is then
                            // posted through the pool back to the UI thread, so it runs in a later
                            // message after the image is set, with no extra delay.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    iv_qr_code.setImageBitmap(finalBitmap);
                                    if (callBack != null) {
                                        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        Bitmap bitmap = getBitmapByView(scrollview);
                                                        callBack.back(bitmap);
                                                    }
                                                });
                                            }
                                        });
                                    }
                                }
                            });
                            // Returning here skips the fallback capture below.
                            return;
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        // If loading the QR fails or is interrupted, the page is still captured
                        // without it, so the callback fires on every path.
                        if (callBack != null) {
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
                                @Override
                                public void run() {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            Bitmap bitmap = getBitmapByView(scrollview);
                                            callBack.back(bitmap);
                                        }
                                    });
                                }
                            });
                        }
                    }

                });

            }
        }
    }

    /**
     * Fills the page from mBean and sets mPriceType, which showShareDialog later reads. It must
     * run on the UI thread after mBean is set.
     */
    private void updateView() {
        tv_pic_title.setText(mBean.getSchemeName());
        typeL.setText(mBean.getTypeNameCuisineNum());
        String priceT;
        tv_detail.setText(mBean.getAppProductTags());
        if (mBean.getOneClickType() == 1) {
            priceT = "总价 ¥ " + mBean.getTotalPrice();
            mPriceType = "总价";
        } else {
            priceT = "一" + (mBean.getTypeValue() == 1 ? "人" : "桌") + "均价 ¥ " + mBean.getTotalPrice();
            mPriceType = "一" + (mBean.getTypeValue() == 1 ? "人" : "桌") + "均价";
        }
        tv_price.setText(priceT);

        // The merchant block is hidden on the normal page; only createShareBitmap shows it.
        ll_info.setVisibility(View.GONE);

        //方案编码
        tv_pic_scheme_no.setText("编码: " + mBean.getSchemeCode());
        productNames = mBean.getProductNames();
        rv_text.setLayoutManager(new LinearLayoutManager(this));
        rv_text.setAdapter(new TextAdapter(this, productNames));
        // The first entry of the comma-separated backgroundImageX wins over backgroundImage. For
        // example, "a.jpg,b.jpg" loads a.jpg.
        String url = mBean.getBackgroundImage();
        if (!TextUtils.isEmpty(mBean.getBackgroundImageX())) {
            String[] backgroundUrls = mBean.getBackgroundImageX().split(",");
            if (backgroundUrls != null) {
                url = backgroundUrls[0];
            }
        }
        Glide.with(this)
                .load(url)
                .into(iv_content);
        // Every entry of the comma-separated frameImageX becomes an item, so "f1,f2" gives two.
        // When that string is empty, the single frameImage is used.
        List<String> frameUrls = new ArrayList<>();
        if (!TextUtils.isEmpty(mBean.getFrameImageX())) {
            String[] frames = mBean.getFrameImageX().split(",");
            frameUrls.addAll(Arrays.asList(frames));
        } else {
            frameUrls.add(mBean.getFrameImage());
        }

        rv_product.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets both the frame image list and the bean's single-product list.
        rv_product.setAdapter(new ProductAdapter(this, frameUrls, mBean.getSingleProductList()));

        // Each of the three images is sized to 0.6 of the screen width minus 80 dp. For example, a
        // width of 1080 with 80 dp = 240 px gives (1080 − 240) × 0.6 = 504 px. The params are
        // changed before the first layout.
        ViewGroup.LayoutParams lp = iv_1.getLayoutParams();
        lp.height = (int) ((double) (HLKt.winW() - SizeUtils.dp2px(80)) * 0.6);

        ViewGroup.LayoutParams lp2 = iv2.getLayoutParams();
        lp2.height = (int) ((double) (HLKt.winW() - SizeUtils.dp2px(80)) * 0.6);

        ViewGroup.LayoutParams lp3 = iv_3.getLayoutParams();
        lp3.height = (int) ((double) (HLKt.winW() - SizeUtils.dp2px(80)) * 0.6);

        Glide.with(this)
                .load(mBean.getWaiterImageX())
                .into(iv_1);

        Glide.with(this)
                .load(mBean.getMaterielImageX())
                .into(iv2);

        Glide.with(this)
                .load(mBean.getFieldImageX())
                .into(iv_3);

    }

    private void initView() {
        // Sets up the toolbar with its back handling and sizes the top spacer to the system bar
        // height.
        setToolBar(toolBar, true);
        setSystemViewHeight(mTopView);
        toolBarTitle.setText(R.string.scheme_detail);
        toolBarTitle.setTextColor(getResources().getColor(R.color.default_text_color));
    }

    /**
     * Launch by id and type, neither of which may be -1. The last argument is stored under
     * sendOrderN_KEY and becomes sendOrderN; null or empty enables uploads.
     */
    public static void startThisActivity(Context context, int schemeId, int type, String sendOrderNBuy) {
        Intent intent = new Intent(context, SchemeDetailActivity.class);
        intent.putExtra(SCHEME_ID, schemeId);
        intent.putExtra(TYPE_KEY, type);
        intent.putExtra(sendOrderN_KEY, sendOrderNBuy);
        context.startActivity(intent);
    }

    /**
     * Launch with a ready bean, which must be Serializable to travel in the intent. sendStatus is
     * then true and sendOrderN starts empty, so sharing goes through the quota check.
     */
    public static void startThisActivity(Context context, SchemeDetailBean bean) {
        Intent intent = new Intent(context, SchemeDetailActivity.class);
        intent.putExtra(DATA_KEY, bean);
        context.startActivity(intent);
    }


    @Override
    public void showLoading() {
        // Repeated calls while a dialog is up do nothing, and hideLoading clears the field so the
        // next call creates a fresh dialog.
        if (dialog == null) {
            dialog = ConnectingDialog.createAndShowLoading(this);
        }
    }

    @Override
    public void hideLoading() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Receives the captured page bitmap; createShareBitmap invokes it on the UI thread.
     */
    public interface OnBitmapCreateCallBack {
        public void back(Bitmap bitmap);
    }
}
