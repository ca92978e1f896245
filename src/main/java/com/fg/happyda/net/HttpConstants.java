/*
 * Holds the numeric result codes and the request paths used by the app's network layer. Every path
 * is built by appending a fixed segment to allBase, so changing allBase moves all endpoints at
 * once. The strings are relative paths and carry no host. ErrorCode values are compared with
 * BaseResponse.getErrorCode in HttpConsumer, where login_time_out sends the user back to the login
 * screen.
 */
package com.fg.happyda.net;

public class HttpConstants {

    /**
     * Interface fields are implicitly public static final, so callers read these codes without an
     * instance.
     */
    public interface ErrorCode {
        int success = 0;
        /**
         * HttpConsumer checks only this code: it shows the server message, opens LoginActivity and
         * throws.
         */
        int login_time_out = 2;

    }

    /**
     * Each entry joins allBase with a string literal, which keeps every path a compile-time
     * constant.
     */
    public interface Path {

        /**
         * Shared prefix of every path below, so a change here relocates the whole API.
         */
        String allBase = "/api/java-banquet-offer";
        String login = allBase + "/base/login/app/login";
        String register = allBase + "/base/login/app/register";
        String forgetPassward = allBase + "/base/login/app/restPassWord";
        String logout = allBase + "/base/login/app/logout";
        String getUser = allBase + "/portal/user/getUser";
        String verifyCode = allBase + "/base/verification_code/getVerifyCodeByPhoneMsg";
        /**
         * Same path as getUser, so both names reach one endpoint.
         */
        String getUserInfo = allBase + "/portal/user/getUser";
        String getAppVersion = allBase + "/base/appVersion/getAppVersion";
        String getAllBanner = allBase + "/portalbasic/index/v1/getAllBannerB";
        String getMinPeopleNum = allBase + "/portalbasic/system/properties/findById";
        String getCase = allBase + "/portalbasic/index/getBanquetCaseList";
        String getTheme = allBase + "/portalbasic/index/getBanquetSubjectList";
        String getBanqueType = allBase + "/portal/banquetScheme/getBanquetTypeList";
        String getBanqueStyle = allBase + "/portalbasic/index/getBanquetStyleList";
        String getVideo = allBase + "/portalbasic/index/getBanquetVedioList";
        String getBanqueDetail = allBase + "/portal/banquetCase/getBanquetCaseById";
        String getVideoDetail = allBase + "/portalbasic/banquetVedio/getBanquetVedioById";
        String oneClickQuote = allBase + "/portal/banquetScheme/oneClickQuote";
        String getPayPrice = allBase + "/portal/banquetScheme/getPayPrice";
        String bookScheme = allBase + "/portal/banquetScheme/bookBanquet";
        String chargeVip = allBase + "/portal/user/rechargeMemberByApp";
        String uploadImage = allBase + "/v1/base/upload/uploadImage";//         上传图片
        String getAgreement = allBase + "/portalbasic/systemAgreement/details";

        String collectScheme = allBase + "/portal/banquetScheme/collect";
        String updateUserByApp = allBase + "/portal/user/updateUserByApp";
        String oneClickSolution = allBase + "/portal/banquetScheme/oneClickSolution";
        String getLib = allBase + "/portal/banquetScheme/getSchemeLibrary";

        String getOnlyService = allBase + "/v1/portal/customerService/getOnlyService";
        String myBookList = allBase + "/portal/user/myBookBanquet";
        String getOneClickQuote = allBase + "/portal/banquetScheme/getOneClickQuote";// 一键报价详情
        String getBoughtScheme = allBase + "/portal/banquetScheme/getBoughtSchemeById";// 购买后方案详情
        String getCuisineIntro = allBase + "/portalbasic/intro/findCuisineIntro";//美食介绍
        String getPlatformIntro = allBase + "/portalbasic/intro/findBPlatformIntro";
        String getBudgetOfferIntro = allBase + "/portalbasic/intro/findBudgetOfferIntro";//预算报价-说明
        String getSettlementStagesIntro = allBase + "/portalbasic/intro/findSettlementStagesIntro";// 结算阶段
        /**
         * Unlike the other paths, this one already carries the query parameter type=2. Any extra
         * parameters must be appended with & rather than ?.
         */
        String getAdInfo = allBase + "/portal/user/enterprise/apply/status?type=2";// 广告商申请信息
        String AdApply = allBase + "/portal/user/advertisers/apply";// 广告商入驻等基本信息
        String getMyScheme = allBase + "/portal/user/getMyScheme";// 我的方案-分享方案列表
        String getMySchemeDetail = allBase + "/portal/user/getMySchemeDetail";// 方案-详情
        String payOneClick = allBase + "/portal/banquetScheme/payOneClickByApp";
        String getDemandReleaseIntro = allBase + "/portalbasic/intro/findDemandReleaseIntro";// 需求Intro
        String checkScheme = allBase + "/portal/banquetScheme/checkScheme";// 可购买
        String priceSave = allBase+"/v1/base/post/price/save";//填写预算（保存需求）
        String oneClickForwardAction = allBase+"/portal/banquetScheme/onClickForwardAction";//需求主动分享一键转发

        String getMyOrders = allBase+"/portal/user/getMyOrders";
        String getMytCollection = allBase+"/portal/user/getMyCollectList";
        /**
         * collect and cancelCollect target banquet cases, while collectScheme and uncollectScheme
         * target schemes, so pick the pair by the kind of item.
         */
        String collect = allBase+"/portal/banquetCase/collect";//收藏
        String cancelCollect = allBase+"/portal/banquetCase/collectCancel";//取消收藏
        /**
         * Same path as getMyScheme.
         */
        String getMyShareScheme = allBase+"/portal/user/getMyScheme";//我的方案（待转发 已分享）
        String uncollectScheme = allBase+"/portal/banquetScheme/collectCancel";//取消收藏
        String oneClickForward=allBase+"/portal/banquetScheme/onClickForward";// 转发
        String saveCompleteImage = allBase+"/portal/banquetScheme/saveCompleteImage";//上传转发的图片
   }

}
