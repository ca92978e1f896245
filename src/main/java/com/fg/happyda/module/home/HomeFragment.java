/*
 * Shows the home screen: a five-column grid of shortcuts, an image banner, and two-column lists of
 * cases and videos, all inside a pull-to-refresh layout. The presenter is created and attached in
 * onCreate, before any view exists, and is detached in onDestroy. Each new view calls autoRefresh,
 * and the refresh listener then asks the presenter for data. The presenter answers through the
 * contract's View methods: updateBanner, refreshCase and updateVideo replace content, addCase
 * appends a page, and finishRefresh and loadMoreEnable stop the layout's spinners. Shortcut,
 * banner and list clicks open other activities, several after first setting a page-state name.
 */
package com.fg.happyda.module.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.fg.happyda.R;
import com.fg.happyda.base.BaseMvpFragment;
import com.fg.happyda.bean.BannerBean;
import com.fg.happyda.bean.CaseBean;
import com.fg.happyda.bean.EventBusMsgBean;
import com.fg.happyda.bean.HLKt;
import com.fg.happyda.bean.VideoBean;
import com.fg.happyda.contract.HomeFragmentContract;
import com.fg.happyda.module.cased.CaseDetailActivity;
import com.fg.happyda.module.home.adapter.HomeCaseAdapter;
import com.fg.happyda.module.home.adapter.HomeVideoAdapter;
import com.fg.happyda.module.home.adapter.Rv1Adapter;
import com.fg.happyda.module.home.presenter.HomeFragmentPresenter;
import com.fg.happyda.module.lib.LibActivity;
import com.fg.happyda.module.login.LoginActivity;
import com.fg.happyda.module.solution.OneClickSolutionActivity;
import com.fg.happyda.module.video.VideoDetailActivity;
import com.fg.happyda.module.webV.HLAdGet;
import com.fg.happyda.module.webV.HLHomeMore;
import com.fg.happyda.module.webV.HLWeb;
import com.fg.happyda.util.GlideRoundTransform;
import com.fg.happyda.util.SharePreferenceUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomeFragment extends BaseMvpFragment<HomeFragmentPresenter> implements HomeFragmentContract.View {

    @BindView(R.id.rv_1)
    RecyclerView mRv1;
    @BindView(R.id.banner)
    Banner mBanner;
    /**
     * Returned by ButterKnife.bind in onCreateView and used once per view in onDestroyView; it is
     * null until the first view is made, hence the null check there.
     */
    private Unbinder unbinder;
    @BindView(R.id.refresh)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_video_more)
    TextView mVideoMoreTv;
    @BindView(R.id.rv_video)
    RecyclerView mVideoRv;

    @BindView(R.id.tv_case_more)
    TextView mCaseMoreTv;

    @BindView(R.id.rv_case)
    RecyclerView mCaseRv;
    /**
     * Both adapters are kept as fields so click handlers can map a position back to its item and
     * presenter callbacks can set or append their data.
     */
    HomeCaseAdapter mHomeCaseAdapter;
    HomeVideoAdapter mHomeVideoAdapter;

    /**
     * A user with no saved login is sent to the login screen and nothing else happens. Otherwise
     * the page-state name is set, the library activity is started, and the name is reset 100 ms
     * later.
     */
    @OnClick(R.id.searchV)
    public void searchDo() {
        if (SharePreferenceUtils.getLoginUser() == null) {
            LoginActivity.startLoginActivity(getContext());
            return;
        }
        HLKt.getPageState().setName("打开键盘");
        //打开键盘✨
        LibActivity.startThisActivity(getContext());
        // The reset is posted rather than done at once, so the name stays set for 100 ms after
        // startThisActivity returns.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                HLKt.getPageState().setName("");
            }
        }, 100);
    }

    /**
     * The loading callbacks do nothing here; progress shows through the refresh layout's header
     * and footer, which finishRefresh, addCase and loadMoreEnable close.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    /**
     * Views are bound before initView, which needs every bound field, and listeners are set before
     * initData, so the refresh started by autoRefresh reaches a listener that calls the presenter.
     * Inflating with a null parent means no container layout params are applied to the root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, inflate);

        initView();
        initData();
        return inflate;
    }

    /**
     * autoRefresh is skipped while a refresh is already under way.
     */
    private void initData() {
        if (!mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.autoRefresh();
        }

    }

    /**
     * The presenter lives as long as the fragment, not its view: it is made once here and survives
     * view recreation, while its requests are tied to the view through bindAutoDispose.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mPresenter = new HomeFragmentPresenter();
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
        super.onDestroyView();
        // Unbinding nulls the view fields; bindAutoDispose has ended the requests whose replies
        // would fill them, and a new view starts its own refresh.
        if (unbinder != null) unbinder.unbind();
    }

    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // The presenter's requests end with the view rather than with the fragment.
        return AutoDispose.<X>autoDisposable(AndroidLifecycleScopeProvider.from(getViewLifecycleOwner(), Lifecycle.Event.ON_DESTROY));
    }


    /**
     * Wires the shortcut grid, both lists, their "more" links and both refresh listeners. Load
     * more starts enabled, and loadMoreEnable later switches it from the presenter's answer.
     */
    private void initView() {
        mSmartRefreshLayout.setEnableLoadMore(true);
        Rv1Adapter adapter = new Rv1Adapter(getContext(), new Rv1Adapter.OnItemClickListner() {
            @Override
            public void onClick(int pos) {
                // Each shortcut is chosen by its position in the grid. For example, position 3
                // opens HLAdGet, and positions 2, 6, 7 and 8 all open HLWeb, differing only in the
                // page-state name set just before. Position 0 opens no screen but posts
                // HOME_TO_MAP on the default EventBus, and a position above 9 does nothing.
                if (pos == 0) {
                    //发起名片
                    EventBus.getDefault().post(new EventBusMsgBean(EventBusMsgBean.HOME_TO_MAP));
                    return;
                }
                if (pos == 1) {
                    OneClickSolutionActivity.startThis(getContext());
                    return;
                }
                if (pos == 2) {//说明 ✨
                    HLKt.getPageState().setName("平台说明");
                    HLWeb.startThisActivity(getContext());
                    return;
                }

                if (pos == 3) {//广告商入驻 ✨
                    HLKt.getPageState().setName("广告商入驻");
                    Intent intent = new Intent(getContext(), HLAdGet.class);

                    getContext().startActivity(intent);
                    return;
                }
                if (pos == 4) { //宴会案例✨
                    HLKt.getPageState().setName("宴会案例");
                    Intent intent = new Intent(getContext(), HLHomeMore.class);
                    getContext().startActivity(intent);
                    return;
                }

                if (pos == 5) {
                    LibActivity.startThisActivity(getContext());
                    return;
                }
                if (pos == 6) {//菜系介绍✨
                    HLKt.getPageState().setName("菜系简介");
                    HLWeb.startThisActivity(getContext());
                    return;

                }
                if (pos == 7) {//预算报价 ✨
                    HLKt.getPageState().setName("预算报价");
                    HLWeb.startThisActivity(getContext());
                    return;
                }

                if (pos == 8) {//结算分期 ✨
                    HLKt.getPageState().setName("结算分期");
                    HLWeb.startThisActivity(getContext());
                    return;
                }
                if (pos == 9) {//需求发布 ✨
                    HLKt.getPageState().setName("需求发布");
                    HLWeb.startThisActivity(getContext());
                    return;
                }

            }
        });
        // With five columns and the default span of one per item, positions 0 to 4 fill the first
        // row and 5 to 9 the second.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        mRv1.setLayoutManager(manager);
        mRv1.setAdapter(adapter);
        // Load more and pull-to-refresh both hand off to the presenter; the spinners they start
        // stay until it calls back addCase, loadMoreEnable or finishRefresh.
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                mPresenter.loadMore();
            }
        });

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.refreshData();
            }
        });
        //案例
        mHomeCaseAdapter = new HomeCaseAdapter(getContext(), new HomeCaseAdapter.OnItemClickListner() {
            @Override
            public void onClick(int pos) {
                // The position is looked up in the adapter at click time, so it indexes whatever
                // list setDatas or addData last left there.
                CaseDetailActivity.startDetail(getActivity(),mHomeCaseAdapter.getItemBean(pos).getId());
            }
        });
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 2);
        mCaseRv.setLayoutManager(manager1);
        mCaseRv.setAdapter(mHomeCaseAdapter);
        // Opens the same screen and page-state name as shortcut position 4.
        mCaseMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //案例✨
                HLKt.getPageState().setName("宴会案例");
                Intent intent=new Intent(getContext(),HLHomeMore.class);

                getContext().startActivity(intent);
            }
        });

        //案例视频
        mHomeVideoAdapter = new HomeVideoAdapter(getContext(), new HomeVideoAdapter.OnItemClickListner() {
            @Override
            public void onClick(int pos) {
                VideoDetailActivity.startVideoDetailActivity(getContext(), mHomeVideoAdapter.getVideoId(pos));
            }
        });
        GridLayoutManager manager2 = new GridLayoutManager(getContext(), 2);
        mVideoRv.setLayoutManager(manager2);
        mVideoRv.setAdapter(mHomeVideoAdapter);
        // Opens the same HLHomeMore screen as the case link with an intent carrying no extras, so
        // the two differ only in the page-state name set first.
        mVideoMoreTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //视频✨
                HLKt.getPageState().setName("宴会视频");
                Intent intent=new Intent(getContext(),HLHomeMore.class);

                getContext().startActivity(intent);
            }
        });
    }

    /**
     * 更新banner
     */
    @Override
    public void updateBanner(List<BannerBean> list) {
        // Each call installs a new banner adapter rather than updating the old one, and images are
        // loaded by Glide through GlideRoundTransform. A click opens the case detail by the item's
        // banquetCaseId, reading the same list given to the adapter, so position 2 opens
        // list.get(2)'s case.
        mBanner.setAdapter(new BannerImageAdapter<BannerBean>(list) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
                //图片加载自己实现
                Glide.with(holder.itemView)
                        .load(data.getImage())
                        .apply(RequestOptions.bitmapTransform(new GlideRoundTransform(5)))
                        .into(holder.imageView);
            }
        }).addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getContext()))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        //跳转详情页
                        int banquetCaseId = list.get(position).getBanquetCaseId();
                        CaseDetailActivity.startDetail(getActivity(), banquetCaseId);
                    }
                });
    }

    /**
     * 更新案例
     */
    @Override
    public void refreshCase(List<CaseBean> list) {
        mHomeCaseAdapter.setDatas(list);
    }

    @Override
    public void addCase(List<CaseBean> list) {
        // Appends a page and ends the load-more footer; refreshCase leaves the header alone, which
        // waits for finishRefresh.
        mHomeCaseAdapter.addData(list);
        mSmartRefreshLayout.finishLoadMore();
    }

    /**
     * 更新视频
     */
    @Override
    public void updateVideo(List<VideoBean> list) {
        mHomeVideoAdapter.setDatas(list);
    }

    @Override
    public void finishRefresh() {
        mSmartRefreshLayout.finishRefresh();
    }

    /**
     * Ends any running load more before changing the switch; with enable false the footer no
     * longer triggers, so loadMore is not called again until the presenter enables it.
     */
    @Override
    public void loadMoreEnable(boolean enable) {
        mSmartRefreshLayout.finishLoadMore();
        mSmartRefreshLayout.setEnableLoadMore(enable);
    }
}
