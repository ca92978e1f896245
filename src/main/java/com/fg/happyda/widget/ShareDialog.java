/*
 * Shows a form for a share title, a price and optional advertiser details (company, contact,
 * phone, message and image), and hands the entered title and price to a CallBack to build either a
 * link or an image. In onCreate, ButterKnife.bind fills the view fields, and refreshView then
 * loads them from the constructor values and from SharePreferenceUtils. The host answers
 * selectImage by calling one of the setImage overloads. The Uri overload shares imageFile and
 * pickedUri with a pool thread. The check icon flips isHideAdInfo, which decides how much
 * checkAndSaveData demands before createUrl or createImage reaches the callback.
 */
package com.fg.happyda.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.module.webV.KeyboardktUtils;
import com.fg.happyda.util.GlideRoundTransform;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;

import java.io.File;
import java.util.concurrent.ExecutionException;

public class ShareDialog extends Dialog {
    @BindView(R.id.pricetypeL)
    TextView pricetypeL;
    @BindView(R.id.et_title)
    EditText et_title;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.et_company)
    EditText et_company;
    @BindView(R.id.et_connect)
    EditText et_connect;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_liuyan)
    EditText et_liuyan;
    @BindView(R.id.iv_check)
    ImageView iv_check;
    @BindView(R.id.iv_er_code)
    ImageView iv_er_code;
    @BindView(R.id.iv_add_image)
    ImageView iv_add_image;
    @BindView(R.id.tv_create_url)
    TextView tv_create_url;
    @BindView(R.id.tv_create_image)
    TextView tv_create_image;

    /**
     * Used for Glide loads, so setImage and refreshView tie image requests to this activity.
     */
    Activity mActivity;
    /**
     * Not reset by refreshView, so the choice lasts across repeated show() calls on the same
     * dialog.
     */
    boolean isHideAdInfo = false;
    String mTitle;
    String mType;
    Double mPrice;

    public interface CallBack {
        void createUrl(boolean isHide, String title, String price);

        void createImg(boolean isHide, String title, String price);

        void selectImage();
    }

    CallBack mCallback;

    public ShareDialog(Activity context, String title, Double price, String type, CallBack callBack) {
        super(context, R.style.CustomDialog);
        mActivity = context;
        mPrice = price;
        mTitle = title;
        mType = type;
        mCallback = callBack;
    }

    /**
     * Needs the views bound, so call it only after the dialog has been shown once.
     */
    public void setImage(Uri uri) {
        // The file copy is saved off the main thread because the Glide submit().get() call blocks.
        // imageFile is null until that finishes, and stays null if it fails, so a create click
        // meanwhile is refused rather than sharing the previous image; a save that ends after a
        // newer pick is dropped.
        imageFile = null;
        pickedUri = uri;
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mActivity).asBitmap().load(uri).submit().get();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (bitmap != null) {
                    // The returned file is what checkAndSaveData later stores as the image path.
                    File saved = Utils.saveImage(bitmap, System.currentTimeMillis() + ".jpg");
                    if (uri == pickedUri) imageFile = saved;
                }
            }
        });
        // The preview appears at once, even while imageFile is still null and a create click would
        // be refused.
        Glide.with(mActivity).load(uri).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(2))).into(iv_er_code);
        // Once an image is set the placeholder goes away, and tapping the preview asks for a new
        // image through toSelectImage.
        iv_add_image.setVisibility(View.GONE);
    }

    /**
     * Both fields are volatile because the pool thread in setImage(Uri) writes them and the main
     * thread reads them.
     */
    volatile File imageFile;
    volatile Uri pickedUri;

    public void setImage(File file) {
        // Clearing pickedUri makes any Uri save still running fail its identity check, so this
        // file is not overwritten later.
        pickedUri = null;
        imageFile = file;
        Glide.with(mActivity).load(file).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(2))).into(iv_er_code);
        iv_add_image.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_close)
    public void close() {
        dismiss();
    }

    @OnClick(R.id.iv_er_code)
    public void toSelectImage() {
        if (mCallback != null) {
            mCallback.selectImage();
        }
    }

    @OnClick(R.id.iv_add_image)
    public void addImage() {
        if (mCallback != null) {
            mCallback.selectImage();
        }
    }

    @OnClick(R.id.tv_create_url)
    public void createUrl() {
        // The flag is inverted here: with ad info hidden, withAdInfo is false and only title and
        // price are required; otherwise every advertiser field and an image are needed too.
        if (!checkAndSaveData(!isHideAdInfo)) return;
        if (mCallback != null) {
            String title = et_title.getText().toString();
            // The price goes to the callback as raw text and is never parsed here.
            String price = et_price.getText().toString();
            mCallback.createUrl(isHideAdInfo, title, price);
        }
    }

    @OnClick(R.id.tv_create_image)
    public void createImage() {
        if (!checkAndSaveData(!isHideAdInfo)) return;
        // Uses et_price as the anchor view to close the soft keyboard; only the image path does
        // this.
        KeyboardktUtils.INSTANCE.hideKeyboard(et_price);
        if (mCallback != null) {
            String title = et_title.getText().toString();
            String price = et_price.getText().toString();
            mCallback.createImg(isHideAdInfo, title, price);
        }
    }

    /**
     * Returns false and shows a toast when required fields are empty. With withAdInfo true, phone,
     * company, title, price, contact and an image file are all required; otherwise only title and
     * price. Advertiser fields are saved only after validation passes, even when they are empty.
     */
    public boolean checkAndSaveData(boolean withAdInfo) {
        String company = et_company.getText().toString();
        String phone = et_phone.getText().toString();
        String title = et_title.getText().toString();
        String price = et_price.getText().toString();
        String contactPerson = et_connect.getText().toString();
        String liuyan = et_liuyan.getText().toString();
        if (withAdInfo) {
            if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(company) || TextUtils.isEmpty(company) || TextUtils.isEmpty(title) || TextUtils.isEmpty(price) || TextUtils.isEmpty(contactPerson) || (withAdInfo && imageFile == null)) {
                ToastUtils.showShort("请输入完整的广告商信息");
                return false;
            }
        } else {
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请输入标题和报价");
                return false;
            }
        }
        // Still runs when ad info is hidden, so any image that is set is remembered for the next
        // show.
        if (imageFile != null) {
            SharePreferenceUtils.setErCodePath(imageFile.getAbsolutePath());
        }
        SharePreferenceUtils.setConnectPerson(contactPerson);
        SharePreferenceUtils.setCompanyName(company);
        SharePreferenceUtils.setPhone(phone);
        // The message field is saved but never required.
        SharePreferenceUtils.setLeavingMsg(liuyan);
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must exist before binding, since the binding searches the window's
        // decor view.
        setContentView(R.layout.dialog_share);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        initView();
        refreshView();

    }

    @OnClick(R.id.iv_check)
    public void change() {
        // Selected icon means ad info is hidden; the icon and the flag change together here only.
        isHideAdInfo = !isHideAdInfo;
        if (isHideAdInfo) {
            iv_check.setImageResource(R.mipmap.ic_select_share);
        } else {
            iv_check.setImageResource(R.mipmap.ic_un_select_share);
        }
    }

    private void refreshView() {
        et_title.setText(mTitle);
        // String concatenation of the Double, so a price of 100.0 shows as "100.0".
        et_price.setText(mPrice + "");
        pricetypeL.setText(mType);
        // Reloaded from preferences on every show, so edits that never passed checkAndSaveData are
        // lost when the dialog reopens.
        et_phone.setText(SharePreferenceUtils.getPhone());
        et_company.setText(SharePreferenceUtils.getCompanyName());
        et_connect.setText(SharePreferenceUtils.getConnectPerson());
        et_liuyan.setText(SharePreferenceUtils.getLeavingMsg());
        String path = SharePreferenceUtils.getErCodePath();
        // An empty stored path, or one whose file is gone, leaves imageFile as it was, so a
        // missing file never passes the image check in checkAndSaveData.
        if (TextUtils.isEmpty(path)) return;
        File stored = new File(path);
        if (stored.exists()) {
            imageFile = stored;
            Glide.with(mActivity).load(imageFile).apply(RequestOptions.bitmapTransform(new GlideRoundTransform(2))).into(iv_er_code);
            iv_add_image.setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // On the first call super.show() runs onCreate, which already calls refreshView, so both
        // passes write the same values.
        super.show();
        refreshView();
    }

    private void initView() {

    }
}
