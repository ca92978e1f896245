/*
 * A profile screen fragment that shows the stored login user as a name, a round avatar and a
 * member or normal card, with a login-gated grid of service entries. When its view is created it
 * binds the views, registers for EventBus strings, builds the grid and logs in again with stored
 * credentials to refresh the cached user. onResume redraws from the user kept in
 * SharePreferenceUtils. Avatar and nickname edits go through upload and updateUserByApp calls,
 * then refresh by calling initData. An "EVENT_UPDATE_VIP" event starts repeated getUser calls
 * until the user is a member. The dialog field is the loading dialog shared by showLoading,
 * hideLoading and the VIP polling; initData keeps its own.
 */
package com.fg.happyda.module.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpFragment;
import com.fg.happyda.bean.BaseResponse;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.LoginBean;
import com.fg.happyda.bean.UserBean;
import com.fg.happyda.contract.MineContract;
import com.fg.happyda.module.book.MyBookActivity;
import com.fg.happyda.module.home.adapter.MineAdapter;
import com.fg.happyda.module.home.presenter.MinePresenter;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.module.order.MyOrderActivity;
import com.fg.happyda.module.usercenter.MyCollectionActivity;
import com.fg.happyda.module.vip.VipActivity;
import com.fg.happyda.module.webV.GlideEngine;
import com.fg.happyda.module.webV.HLMySend;
import com.fg.happyda.module.webV.HLVipCards;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.net.HttpConsumer;
import com.fg.happyda.net.NetUtils;
import com.fg.happyda.net.NetWork;
import com.fg.happyda.net.RxScheduler;
import com.fg.happyda.util.SharePreferenceUtils;
import com.fg.happyda.util.Utils;
import com.fg.happyda.widget.ConnectingDialog;
import com.fg.happyda.widget.SelectDialog;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.View {
  @BindView(R.id.rv_mine)
  RecyclerView rv_mine;
  @BindView(R.id.iv_header)
  ImageView iv_header;
  @BindView(R.id.tv_username)
  TextView tv_username;
  @BindView(R.id.iv_card)
  ImageView iv_card;
  @BindView(R.id.ll_date)
  LinearLayout ll_date;
  @BindView(R.id.tv_date)
  TextView tv_date;
  @BindView(R.id.iv_join_vip)
  ImageView iv_join_vip;
  /**
   * Kept as a field so the item callback can dismiss the same dialog that launched it.
   */
  SelectDialog selectDialog;
  private Unbinder unbinder;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_mine, null);
    // The Unbinder is stored so onDestroyView can null the bound views again.
    unbinder = ButterKnife.bind(this, view);
    // Registration here is undone in onDestroyView, so receive fires while the view exists.
    EventBus.getDefault().register(this);
    // Both calls touch bound views, so they must come after ButterKnife.bind.
    initView();
    initData();
    return view;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The user is re-read on every resume, so a login or VIP change saved elsewhere shows when the
    // user returns. With no stored user, the header shows the logged-out look.
    UserBean bean = SharePreferenceUtils.getLoginUser();
    if (bean != null) {
      updateView(bean);
    } else {
      tv_username.setText(R.string.not_login);
      ll_date.setVisibility(View.GONE);
      iv_header.setImageResource(R.mipmap.ic_header);
      iv_card.setImageResource(R.mipmap.bg_normal_card);
      iv_join_vip.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.iv_help)
  public void call() {
    HLWeb.telKefu();
  }

  /**
   * Fills the header from a user: the name, and the avatar loaded through Glide with a circular
   * crop. A member gets the VIP card image and the date row with no join button. Anyone else gets
   * the normal card image and the join button.
   */
  public void updateView(UserBean bean) {
    tv_username.setText(bean.getUserName());
    iv_header.setVisibility(View.VISIBLE);
    Glide.with(getActivity()).load(bean.getHeaderImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_header);
    if (bean.isMember()) {
      iv_card.setImageResource(R.mipmap.bg_vip_card);
      tv_date.setText(TimeUtils.millis2String(bean.getMemberOverTime(), "yyyy-MM-dd"));
      ll_date.setVisibility(View.VISIBLE);
      iv_join_vip.setVisibility(View.GONE);
    } else {
      iv_card.setImageResource(R.mipmap.bg_normal_card);
      ll_date.setVisibility(View.GONE);
      iv_join_vip.setVisibility(View.VISIBLE);
    }
  }

  @OnClick(R.id.iv_join_vip)
  public void joinVip() {
    UserBean bean = SharePreferenceUtils.getLoginUser();
    if (bean == null) {
      LoginActivity.startLoginActivity(getActivity());
    } else {
      VipActivity.startThisActivity(getActivity());
    }
  }

  private void initView() {
    // 我的服务
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
    rv_mine.setLayoutManager(layoutManager);

    // The login check runs on each tap, not once at setup. Position 0 opens MyOrderActivity, 1
    // MyBookActivity, 2 HLMySend, 3 MyCollectionActivity and 4 HLVipCards; any other position does
    // nothing.
    rv_mine.setAdapter(new MineAdapter(getContext(), new MineAdapter.OnItemClickListner() {
      @Override
      public void onClick(int pos) {
        UserBean bean = SharePreferenceUtils.getLoginUser();
        if (bean == null) {
          LoginActivity.startLoginActivity(getContext());
        } else {
          if (pos == 0) {
            MyOrderActivity.startThisActivity(getContext());
          } else if (pos == 3) {
            MyCollectionActivity.startThisActivity(getContext());
          }else if (pos == 4) {
            getContext().startActivity(new Intent(getContext(),  HLVipCards.class));
          } else if (pos == 1) {
            MyBookActivity.startThisActivity(getContext());
          } else if (pos == 2) {
            getContext().startActivity(new Intent(getContext(),  HLMySend.class));
          }
        }
      }
    }));
  }

  @OnClick({ R.id.iv_header, R.id.tv_username })
  public void onHeaderClick() {
    UserBean bean = SharePreferenceUtils.getLoginUser();
    if (bean == null) {
      LoginActivity.startLoginActivity(getContext());
    } else {
      changeUserinfo();
    }
  }

  /**
   * Shows a two-item menu on HLKt.currentActivity. Position 0 opens the photo album, and the chosen image goes
   * to changeIcon. Any other position opens changeName. The menu is dismissed before either action
   * starts.
   */
  public void changeUserinfo() {
    List<String> list = new ArrayList<>();
    list.add("更改头像");
    list.add("更改昵称");
    selectDialog = new SelectDialog(HLKt.currentActivity, R.style.dialog,
            new SelectDialog.SelectDialogListenerWithContext() {
              @Override
              public void onItemClick(Activity context, AdapterView<?> parent, View view, int position, long id) {
                if (position == 0) {
                  selectDialog.dismiss();
                  // 打开相册
                  EasyPhotos.createAlbum(HLKt.currentActivity, true,
                          GlideEngine.getInstance())
                          .setFileProviderAuthority("com.fg.happyda.fileprovider")
                          .start(new SelectCallback() {
                            // Only the first selected photo is uploaded; an empty list would make
                            // get(0) throw.
                            @Override
                            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                              // 上传图片
                              changeIcon(GlideEngine.getPhotoFile(photos.get(0).uri));
                            }
                          });
                } else {
                  selectDialog.dismiss();
                  changeName();
                }
              }
            }, list);
    selectDialog.show();
  }

  /**
   * Changes the avatar in two steps: the file is uploaded, then the returned body string is sent
   * through updateUserByApp. That is the same call changeName makes, with null in the first slot
   * and the upload result in the second. On success initData logs in again, so the cached user and
   * header pick up the new image.
   */
  public void changeIcon(File file) {
    showLoading();
    NetWork.getApi().upload(NetUtils.getBody(file))
            .compose(RxScheduler.Flo_io_main())
            .as(bindAutoDispose())
            .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
              @Override
              public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<String> response = getT();
                // An error code of 0 is treated as success throughout this class; any other code
                // shows the server message.
                if (response.getErrorCode() == 0) {
                  NetWork.getApi().updateUserByApp(null, getT().getBody())
                          .compose(RxScheduler.Flo_io_main())
                          .as(bindAutoDispose())
                          .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                            @Override
                            public void accept(Object o) throws Exception {
                              super.accept(o);
                              BaseResponse<String> response = getT();
                              if (response.getErrorCode() == 0) {
                                // No hideLoading here, because initData opens and dismisses its
                                // own loading dialog.
                                initData();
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
                            }
                          });
                } else {
                  ToastUtils.showShort("" + response.getMsg());
                }
                // Runs right after the second request is started, not when it ends, so the first
                // loading dialog closes while the update is still in flight.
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

  /**
   * Asks for a new nickname in an AlertDialog. Empty text shows a toast and sends nothing, and the
   * dialog closes either way. A non-empty name goes to updateUserByApp in the first slot, and
   * success refreshes through initData.
   */
  private void changeName() {
    final EditText et = new EditText(HLKt.currentActivity);
    new AlertDialog.Builder(HLKt.currentActivity).setTitle("更改昵称").setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        String nickname = et.getText().toString();
        if (nickname.equals("")) {
          ToastUtils.showShort("内容不能为空");
        } else {
          NetWork.getApi().updateUserByApp(nickname, null)
                  .compose(RxScheduler.Flo_io_main())
                  .as(bindAutoDispose())
                  .subscribe(new HttpConsumer<String, Object>("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById") {
                    @Override
                    public void accept(Object o) throws Exception {
                      super.accept(o);
                      BaseResponse<String> response = getT();
                      if (response.getErrorCode() == 0) {
                        initData();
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
                    }
                  });
        }
      }
    }).setNegativeButton("取消", null).show();
  }

  /**
   * Refreshes the cached user by logging in again with the stored name and password. The password
   * is MD5-hashed before it is sent, and the call is skipped if either value is empty. The user
   * and session id sit two BaseResponse levels deep, at getBody().getBody(). Both are saved before
   * the view is redrawn.
   */
  private void initData() {
    String username = SharePreferenceUtils.getString(getActivity(), "LOGIN_USER_NAME");
    String password = SharePreferenceUtils.getString(getActivity(), "LOGIN_PASSWORD");
    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password)) {
      // Its own loading dialog, so that a later one in the shared field is not the one closed.
      ProgressDialog loading = ConnectingDialog.createAndShowLoading(getActivity());
      String passwordMD5 = Utils.md5(password);
      NetWork.getApi()
          .login(username, passwordMD5)
          .compose(RxScheduler.Flo_io_main())
          .as(bindAutoDispose())
          .subscribe(
              new HttpConsumer<BaseResponse<LoginBean>, Object>("/api/java-banquet-offer/base/login/app/login") {
                @Override
                public void accept(Object o) throws Exception {
                  super.accept(o);
                  BaseResponse<BaseResponse<LoginBean>> response = getT();
                  // Dismissed before the error code is checked, so the dialog closes on both
                  // success and server error.
                  loading.dismiss();
                  if (response.getErrorCode() == 0) {
                    // 缓存
                    SharePreferenceUtils.saveLoginUser(response.getBody().getBody().getUser());
                    SharePreferenceUtils.saveSessionId(response.getBody().getBody().getJSESSIONID());
                    updateView(response.getBody().getBody().getUser());
                  } else {
                    ToastUtils.showShort("" + response.getMsg());
                  }
                }
              },
              new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/base/login/app/login") {
                @Override
                public void accept(Throwable throwable) throws Exception {
                  super.accept(throwable);
                  loading.dismiss();
                  ToastUtils.showShort(R.string.failed);
                }
              });
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter is attached before onCreateView runs and detached in onDestroy.
    mPresenter = new MinePresenter();
    mPresenter.attachView(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mPresenter != null) {
      mPresenter.detachView();
    }
  }

  @Override
  public void onDestroyView() {
    // After unbind the bound view fields are null again.
    super.onDestroyView();
    EventBus.getDefault().unregister(this);
    if (unbinder != null) {
      unbinder.unbind();
    }
  }

  /**
   * Polls getUser until the user is a member, with time counting attempts already made. A non-zero
   * error code or a non-member result calls again with time + 1, whose request waits two seconds,
   * giving the server time to record the payment. Started at 0, it makes at most six requests
   * (time 0 to 5), and at time 6 it gives up with a failure toast. For example,
   * if the user becomes a member on the third response, time is 2 there, the user is saved and
   * polling stops. A network error ends polling without a retry.
   */
  public void updateUserVip(int time) {
    if (time > 5) {
      hideLoading();
      ToastUtils.showShort(R.string.failed);
      return;
    }
    // The first attempt opens the loading dialog; the retries keep it.
    if (time == 0) {
      showLoading();
    }
    NetWork.getApi().getUser()
            .compose(RxScheduler.Flo_io_main())
            .delaySubscription(time == 0 ? 0 : 2, TimeUnit.SECONDS)
            .as(bindAutoDispose())
            .subscribe(new HttpConsumer<BaseResponse<LoginBean>, Object>("/api/java-banquet-offer/base/login/app/login") {
              @Override
              public void accept(Object o) throws Exception {
                super.accept(o);
                BaseResponse<BaseResponse<LoginBean>> response = getT();
                if (response.getErrorCode() == 0) {
                  UserBean bean = response.getBody().getBody().getUser();
                  // Only a member result stops the loop; a success that still shows a non-member
                  // falls through to the retry below.
                  if (bean.isMember()) {
                    dialog.dismiss();
                    SharePreferenceUtils.saveLoginUser(bean);
                    updateView(bean);
                    return;
                  }
                }
                updateUserVip(time + 1);
              }
            }, new HttpConsumer<Throwable, Throwable>("/api/java-banquet-offer/base/login/app/login") {
              @Override
              public void accept(Throwable throwable) throws Exception {
                super.accept(throwable);
                hideLoading();
                ToastUtils.showShort(R.string.failed);
              }
            });
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void receive(String event) {
    if ("EVENT_UPDATE_VIP".equals(event)) {
      updateUserVip(0);
    }
  }

  /**
   * Holds the most recently opened loading dialog; showLoading overwrites it.
   */
  ProgressDialog dialog;

  @Override
  public void showLoading() {
    dialog = ConnectingDialog.createAndShowLoading(getActivity());
  }

  @Override
  public void hideLoading() {
    // The null check covers hideLoading being called before any loading dialog was opened.
    if (dialog != null) {
      dialog.dismiss();
    }
  }
}
