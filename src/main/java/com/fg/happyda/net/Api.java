package com.fg.happyda.net;

import io.reactivex.Flowable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface Api {

    /**
     * Boxed Integer and Double filters may be null, and Retrofit leaves a null query value out of
     * the URL, while pageNum and pageSize are primitive int and always sent; with every filter
     * null, pageNum 1 and pageSize 10, the query is just pageNum=1&pageSize=10.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/oneClickQuote")
    Flowable<Object> oneClickQuote(@Query("typeId") Integer typeId
                                            , @Query("styleId") Integer styleId
                                            , @Query("longitudes") Double longitudes
                                            , @Query("latitudes") Double latitudes
                                            , @Query("peopleNum") Integer peopleNum
                                            , @Query("tableNum") Integer tableNum
                                            , @Query("priceSort") Integer priceSort
                                            , @Query("pageNum") int pageNum
                                            , @Query("pageSize") int pageSize
    );

    /**
     * orderNo is a String, so a null order number is dropped from the query rather than sent
     * empty.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/getOneClickQuote")
    Flowable<Object> getOneClickQuote(@Query("schemeId") Integer schemeId
                                            , @Query("orderNo") String orderNo
                                            , @Query("oneClickType") Integer oneClickType
                                            ,@Query("type") Integer type
    );

    @GET("/api/java-banquet-offer/portal/banquetScheme/onClickForward")
    Flowable<Object> oneClickForward( );

    /**
     * schemeName travels as a query value, so Retrofit URL-encodes it and spaces or non-ASCII
     * characters arrive percent-encoded.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/oneClickSolution")
    Flowable<Object> oneClickSolution(@Query("typeId") Integer typeId
                                            , @Query("totalPrice") Integer totalPrice
                                            , @Query("peopleNum") Integer peopleNum
                                            , @Query("styleId") Integer styleId
                                            , @Query("subjectId") Integer subjectId
                                            , @Query("priceSort") Integer priceSort
                                            , @Query("popularitySort") Integer popularitySort
                                            , @Query("schemeName") String schemeName
                                            , @Query("pageNum") int pageNum
                                            , @Query("pageSize") int pageSize
    );

    /**
     * schemeId, oneClickType and orderNo all ride in the query string, and phoneType, a boxed
     * Integer, disappears when null.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/payOneClickByApp")
    Flowable<Object> payOneClick(@Query("schemeId") Integer schemeId
            , @Query("oneClickType") Integer oneClickType
            , @Query("orderNo") String orderNo
            , @Query("phoneType") Integer phoneType);

    /**
     * A GET with two optional query values; with both null the request carries no query string at
     * all.
     */
    @GET("/api/java-banquet-offer/portal/banquetScheme/onClickForwardAction")
    Flowable<Object> oneClickForwardAction(@Query("orderNo") String orderNo
            , @Query("openType") Integer openType);




    /**
     * Both values are optional, so passing only headImg sends a request without userName.
     */
    @POST("/api/java-banquet-offer/portal/user/updateUserByApp")
    Flowable<Object> updateUserByApp(@Query("userName") String userName
                                            , @Query("headImg") String headImg);

    /**
     * This and the intro lookups after it take no parameters and differ only in path, each POSTed
     * with an empty body.
     */
    @POST("/api/java-banquet-offer/portalbasic/intro/findBudgetOfferIntro")
    Flowable<Object> getBudgetOfferIntro();

    @POST("/api/java-banquet-offer/portalbasic/intro/findBPlatformIntro")
    Flowable<Object> getPlatformIntro();

    @POST("/api/java-banquet-offer/portalbasic/intro/findSettlementStagesIntro")
    Flowable<Object> getSettlementStagesIntro();

    @POST("/api/java-banquet-offer/portalbasic/intro/findCuisineIntro")
    Flowable<Object> getCuisineIntro();

    @POST("/api/java-banquet-offer/portalbasic/intro/findDemandReleaseIntro")
    Flowable<Object> getDemandReleaseIntro();

    @POST("/api/java-banquet-offer/portalbasic/system/properties/findById")
    Flowable<Object> getMinPeopleNum();

    /**
     * Same path as getUserInfo further down, so both issue an identical request.
     */
    @POST("/api/java-banquet-offer/portal/user/getUser")
    Flowable<Object> getUser();

    @POST("/api/java-banquet-offer/v1/portal/customerService/getOnlyService")
    Flowable<Object> getOnlyService();

    @POST("/api/java-banquet-offer/portal/banquetScheme/getPayPrice")
    Flowable<Object> getPayPrice();

    /**
     * Same pair of parameters as getBoughtScheme, and each null value is omitted on its own.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/checkScheme")
    Flowable<Object> checkScheme(@Query("schemeId") Integer schemeId
            , @Query("oneClickType") Integer oneClickType);

    /**
     * All eleven values, including the free-text name, address parts and remarks, go into the URL,
     * so long input lengthens the request line; userCanPrice is a boxed Double and is left out
     * when null.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/bookBanquet")
    Flowable<Object> bookScheme(@Query("orderNo") String orderNo
            , @Query("companyName") String companyName
            , @Query("name") String name
            , @Query("phone")  String phone
            , @Query("province") String province
            , @Query("city") String city
            , @Query("area") String area
            , @Query("street") String street
            , @Query("dateStr") String dateStr
            , @Query("userCanPrice") Double userCanPrice
            ,@Query("remarks") String remarks);

    /**
     * completeImage is sent as a query value, so whatever string it holds is URL-encoded into the
     * request.
     */
    @POST("/api/java-banquet-offer/portal/banquetScheme/saveCompleteImage")
    Flowable<Object> saveCompleteImage(@Query("orderNo") String orderNo
            , @Query("completeImage") String completeImage);

    /**
     * The type filters are optional, while the paging values are primitives and always present.
     */
    @POST("/api/java-banquet-offer/portal/user/getMyOrders")
    Flowable<Object> getMyOrders(@Query("type") Integer type
            , @Query("schemeTypeId") Integer schemeTypeId
            ,@Query("pageNum") int pageNum
            ,@Query("pageSize") int pageSize);

    @POST("/api/java-banquet-offer/portal/user/getMyCollectList")
    Flowable<Object> getMytCollection(@Query("type") Integer type
            , @Query("banquetTypeId") Integer banquetTypeId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    /**
     * A null status lists without that filter, while pageNum and pageSize are always sent.
     */
    @GET("/api/java-banquet-offer/portal/user/myBookBanquet")
    Flowable<Object> myBookList(@Query("status") Integer status
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    /**
     * The fixed type=2 is written into the path string itself; Retrofit keeps a static query
     * written this way, and this method adds nothing to it.
     */
    @GET("/api/java-banquet-offer/portal/user/enterprise/apply/status?type=2")
    Flowable<Object> getAdInfo();

    @POST("/api/java-banquet-offer/portal/user/advertisers/apply")
    Flowable<Object> AdApply(@Query("companyName") String companyName
            , @Query("userNanem") String userNanem
            , @Query("phoneNumber") String phoneNumber
            , @Query("companyAddress") String companyAddress
            , @Query("companyAddressDetails") String companyAddressDetails
            , @Query("companyLogo") String companyLogo
            , @Query("businessLicense") String businessLicense);

    /**
     * Takes the filter set of oneClickSolution without totalPrice and peopleNum, and uses GET
     * instead of POST.
     */
    @GET("/api/java-banquet-offer/portal/banquetScheme/getSchemeLibrary")
    Flowable<Object> getLib(@Query("typeId") Integer typeId
            , @Query("styleId") Integer styleId
            , @Query("subjectId") Integer subjectId
            , @Query("priceSort") Integer priceSort
            , @Query("popularitySort") Integer popularitySort
            , @Query("schemeName") String schemeName
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    @GET("/api/java-banquet-offer/portalbasic/index/getBanquetStyleList")
    Flowable<Object> getBanqueStyle();

    @GET("/api/java-banquet-offer/portalbasic/index/getBanquetSubjectList")
    Flowable<Object> getTheme();

    /**
     * collectScheme and uncollectScheme act on banquetScheme paths, while collect and
     * cancelCollect below use banquetCase paths with the same id parameter.
     */
    @GET("/api/java-banquet-offer/portal/banquetScheme/collect")
    Flowable<Object> collectScheme(@Query("id") Integer id);

    @GET("/api/java-banquet-offer/portal/banquetScheme/collectCancel")
    Flowable<Object> uncollectScheme(@Query("id") Integer id);

    @GET("/api/java-banquet-offer/portal/banquetCase/collect")
    Flowable<Object> collect(@Query("id") Integer id);

    @GET("/api/java-banquet-offer/portal/banquetCase/collectCancel")
    Flowable<Object> cancelCollect(@Query("id") Integer id);

    @GET("/api/java-banquet-offer/portal/banquetScheme/getBanquetTypeList")
    Flowable<Object> getBanqueType();

    @POST("/api/java-banquet-offer/portal/banquetScheme/getBoughtSchemeById")
    Flowable<Object> getBoughtScheme(@Query("schemeId") Integer schemeId
            , @Query("oneClickType") Integer oneClickType);

    /**
     * id is a primitive int here, so it is always sent, unlike the boxed ids elsewhere that drop
     * out when null.
     */
    @POST("/api/java-banquet-offer/portal/user/getMySchemeDetail")
    Flowable<Object> getMySchemeDetail(@Query("id") int id);

    @POST("/api/java-banquet-offer/portalbasic/banquetVedio/getBanquetVedioById")
    Flowable<Object> getVideoDetail(@Query("id") Integer id);

    @POST("/api/java-banquet-offer/portalbasic/systemAgreement/details")
    Flowable<Object> getAgreement(@Query("typeValue") String typeValue);

    @POST("/api/java-banquet-offer/portalbasic/index/v1/getAllBannerB")
    Flowable<Object> getAllBanner();

    /**
     * title and typeId are optional; with both null, only pageNum and pageSize reach the server.
     */
    @POST("/api/java-banquet-offer/portalbasic/index/getBanquetCaseList")
    Flowable<Object> getCase(@Query("title") String title
            , @Query("typeId") Integer typeId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    @POST("/api/java-banquet-offer/portal/banquetCase/getBanquetCaseById")
    Flowable<Object> getBanqueDetail(@Query("id") Integer id);


    @POST("/api/java-banquet-offer/portalbasic/index/getBanquetVedioList")
    Flowable<Object> getVideo(@Query("videoName") String videoName
            , @Query("typeId") Integer typeId
            , @Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);


    /**
     * getMyShareScheme below posts to this same path and only adds schemeTypeId, so with that
     * value null the two requests are identical.
     */
    @POST("/api/java-banquet-offer/portal/user/getMyScheme")
    Flowable<Object> getMyScheme(@Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    @POST("/api/java-banquet-offer/portal/user/getMyScheme")
    Flowable<Object> getMyShareScheme(@Query("schemeTypeId") Integer schemeTypeId
            ,@Query("pageNum") int pageNum
            , @Query("pageSize") int pageSize);

    /**
     * The single argument is sent under the query key phoneNumber, not phone.
     */
    @GET("/api/java-banquet-offer/base/verification_code/getVerifyCodeByPhoneMsg")
    Flowable<Object> verifyCode(@Query("phoneNumber") String phone);



    @POST("/api/java-banquet-offer/base/login/app/login")
    Flowable<Object> login(@Query("loginPhone") String loginPhone
                                                , @Query("password") String password);
    @POST("/api/java-banquet-offer/base/appVersion/getAppVersion")
    Flowable<Object> getAppVersion(@Query("rnType") int rnType);
    @POST("/api/java-banquet-offer/portal/user/getUser")
    Flowable<Object> getUserInfo();

    /**
     * phoneType may be null, in which case the request carries no query at all.
     */
    @POST("/api/java-banquet-offer/portal/user/rechargeMemberByApp")
    Flowable<Object> chargeVip(@Query("phoneType") Integer phoneType);

    @POST("/api/java-banquet-offer/base/login/app/logout")
    Flowable<Object> logout();

    /**
     * Sends three String query values; the reset call below has the same shape, with newPassWord
     * in place of password.
     */
    @POST("/api/java-banquet-offer/base/login/app/register")
    Flowable<Object> register(@Query("loginPhone") String loginPhone
                                                , @Query("password") String password
                                                ,@Query("verificationCode") String verificationCode);

    @POST("/api/java-banquet-offer/base/login/app/restPassWord")
    Flowable<Object> forgetPassward(@Query("loginPhone") String loginPhone
            , @Query("newPassWord") String newPassWord
            ,@Query("verificationCode") String verificationCode);


    @Multipart
    @POST("/api/java-banquet-offer/v1/base/upload/uploadImage")
    Flowable<Object> upload(@Part MultipartBody.Part reqBodyFile);
}
