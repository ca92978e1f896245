/*
 * A mutable catch-all bean used as paging state, list container, scheme record and company or
 * audit profile, plus two lookup maps from Chinese titles to agreement type codes and intro
 * request paths. Top-level properties hold the current activity, two shared HL instances and
 * screen metrics taken from system resources.
 */
package com.fg.happyda.bean

import android.content.res.Resources
import android.net.Uri
import com.fg.happyda.base.BaseMvpActivity

class HL{
    var curPage:Int = 0 //当前页
    var hasNext:Boolean = false

    var rowHeight:Int = 0
    var rowWidth:Int = 0
    var id:Int? = null
    var typeValue:Int? = null
    var createdTime:Long = 0 //时间戳

    var isSelected:Boolean = false
    var schemeTypeId:Int? = null
    var userFreeQuota:Int = 0
    /**
     * With current and items, an HL can hold other HL instances, so the same type serves as both
     * list wrapper and list element.
     */
    var current: HL? = null
    var items:List<HL> =  arrayListOf()
    var videos:List<VideoBean> =  listOf()
    var caseBeans: List<CaseBean> = listOf()
    var isEditable:Boolean = true
    var name:String = ""
    var title:String = ""
    var content:String = ""
    var typeImage:String = ""
    var typeName:String = ""
    var schemeName:String = ""



    var schemePic:String = ""
    var compositeGraph:String = "" //合成图

    
    var company:String = "" // 公司名
    var responsibleName:String = "" //负责人
    var responsiblePhone:String = ""
    var companyAddress:String = ""
    var companyAddressDetails:String = "" //详细地址
    var logo:String = ""
    var businessLicense:String = "" //营业执照
    var auditStatus:String = "" //审核状态
    var auditReason:String = "" //审核原因
    var servicePhone:String = ""
    var rnVersion:String = ""
    var uri: Uri? = null

    var district:String = ""
    var placeholder:String = ""
    var key:String = ""


    var strs:Array<String> = arrayOf()


    //协议名称对应协议类型
    val agreementTypes = mapOf("平台服务协议" to "SERVICE",
        "广告商入驻协议" to "ADVERTISER",
        "供应商入驻协议" to "SUPPLIER",
        "会员开通协议" to "MEMBER",
        "隐私协议" to "PRIVACY")

    //说明标题对应接口路径
    val introPaths = mutableMapOf("平台说明" to "/portalbasic/intro/findBPlatformIntro",
        "预算报价" to "/portalbasic/intro/findBudgetOfferIntro",
        "结算分期" to "/portalbasic/intro/findSettlementStagesIntro",
        "菜系简介" to "/portalbasic/intro/findCuisineIntro",
        "需求发布" to "/portalbasic/intro/findDemandReleaseIntro")
}

/**
 * Reading this before it is assigned throws UninitializedPropertyAccessException.
 */
lateinit var currentActivity:BaseMvpActivity<*>

var banquetTypes:HL = HL()

var pageState:HL = HL()


/**
 * These metrics come from system resources, not the app's own Resources; winDensity is copied once
 * as a Float.
 */
val dm = Resources.getSystem().displayMetrics
val winDensity = dm.density

/**
 * Gives the width in pixels; winH gives the height.
 */
fun winW(): Int {
    return dm.widthPixels
}
fun winH(): Int {
    return dm.heightPixels
}
