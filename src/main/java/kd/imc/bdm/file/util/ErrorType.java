/*
 * Defines a fixed catalogue of result codes for the imc-bdm-file module, so that code there can
 * report success or a categorized error. Each constant pairs a short code string with a
 * MultiLangEnumBridge built from a Chinese message, a resource key and the project name
 * imc-bdm-file. The private constructor stores both values in public fields. Callers read the code
 * with getErrcode and get display text with getDescription, which asks the bridge for its string
 * on every call. Both fields are public and not final, so a change made through setErrcode or by
 * direct assignment is seen by every holder of that constant.
 */
package kd.imc.bdm.file.util;

import kd.imc.bdm.common.constant.MultiLangEnumBridge;

/**
 * Codes fall into families by their letter prefix. A covers user-side problems such as
 * registration, login, permissions, request parameters, uploads, versions, privacy and devices. B
 * covers failures inside the system such as timeouts, throttling and resource exhaustion. C covers
 * failures of called services such as RPC, messaging, cache, database and notification. A0001,
 * B0001 and C0001 head their families, codes such as A0400 head a subgroup, and later codes such
 * as A0410 and A0411 refine it. Declaration order is not strictly code order: USER_ERROR_A0507 is
 * declared last, after the C codes, so values() and ordinal() place it there.
 */
public enum ErrorType {

    /**
     * 成功
     */
    SUCCESS("0000", new MultiLangEnumBridge("成功", "ErrorType_0", "imc-bdm-file")),

    /**
     * 失败
     */
    FAIL("1999", new MultiLangEnumBridge("失败", "ErrorType_1", "imc-bdm-file")),

    /**
     * 成功
     */
    SUCCESS_ZERO("0", new MultiLangEnumBridge("成功", "ErrorType_0", "imc-bdm-file")),

    /**
     * 用户端错误
     */
    USER_ERROR_0001("A0001", new MultiLangEnumBridge("用户端错误", "ErrorType_2", "imc-bdm-file")),

    /**
     * 用户注册错误
     */
    USER_ERROR_A0100("A0100", new MultiLangEnumBridge("用户注册错误", "ErrorType_3", "imc-bdm-file")),

    /**
     * 用户未同意隐私协议
     */
    USER_ERROR_A0101("A0101", new MultiLangEnumBridge("用户未同意隐私协议", "ErrorType_4", "imc-bdm-file")),

    /**
     * 注册国家或地区受限
     */
    USER_ERROR_A0102("A0102", new MultiLangEnumBridge("注册国家或地区受限", "ErrorType_5", "imc-bdm-file")),

    /**
     * 用户名校验失败
     */
    USER_ERROR_A0110("A0110", new MultiLangEnumBridge("用户名校验失败", "ErrorType_6", "imc-bdm-file")),

    /**
     * 用户名已存在
     */
    USER_ERROR_A0111("A0111", new MultiLangEnumBridge("用户名已存在", "ErrorType_7", "imc-bdm-file")),

    /**
     * 用户名包含敏感词
     */
    USER_ERROR_A0112("A0112", new MultiLangEnumBridge("用户名包含敏感词", "ErrorType_8", "imc-bdm-file")),

    /**
     * 用户名包含特殊字符
     */
    USER_ERROR_A0113("A0113", new MultiLangEnumBridge("用户名包含特殊字符", "ErrorType_9", "imc-bdm-file")),

    /**
     * 密码校验失败
     */
    USER_ERROR_A0120("A0120", new MultiLangEnumBridge("密码校验失败", "ErrorType_10", "imc-bdm-file")),
    /**
     * 密码长度不够
     */
    USER_ERROR_A0121("A0121", new MultiLangEnumBridge("密码长度不够", "ErrorType_11", "imc-bdm-file")),
    /**
     * 密码强度不够
     */
    USER_ERROR_A0122("A0122", new MultiLangEnumBridge("密码强度不够", "ErrorType_12", "imc-bdm-file")),
    /**
     * 校验码输入错误
     */
    USER_ERROR_A0130("A0130", new MultiLangEnumBridge("校验码输入错误", "ErrorType_13", "imc-bdm-file")),
    /**
     * 短信校验码输入错误
     */
    USER_ERROR_A0131("A0131", new MultiLangEnumBridge("短信校验码输入错误", "ErrorType_14", "imc-bdm-file")),
    /**
     * 邮件校验码输入错误
     */
    USER_ERROR_A0132("A0132", new MultiLangEnumBridge("邮件校验码输入错误", "ErrorType_15", "imc-bdm-file")),
    /**
     * 语音校验码输入错误
     */
    USER_ERROR_A0133("A0133", new MultiLangEnumBridge("语音校验码输入错误", "ErrorType_16", "imc-bdm-file")),
    /**
     * 用户证件异常
     */
    USER_ERROR_A0140("A0140", new MultiLangEnumBridge("用户证件异常", "ErrorType_17", "imc-bdm-file")),
    /**
     * 用户证件类型未选择
     */
    USER_ERROR_A0141("A0141", new MultiLangEnumBridge("用户证件类型未选择", "ErrorType_18", "imc-bdm-file")),
    /**
     * 大陆身份证编号校验非法
     */
    USER_ERROR_A0142("A0142", new MultiLangEnumBridge("大陆身份证编号校验非法", "ErrorType_19", "imc-bdm-file")),
    /**
     * 护照编号校验非法
     */
    USER_ERROR_A0143("A0143", new MultiLangEnumBridge("护照编号校验非法", "ErrorType_20", "imc-bdm-file")),
    /**
     * 军官证编号校验非法
     */
    USER_ERROR_A0144("A0144", new MultiLangEnumBridge("军官证编号校验非法", "ErrorType_21", "imc-bdm-file")),
    /**
     * 用户基本信息校验失败
     */
    USER_ERROR_A0150("A0150", new MultiLangEnumBridge("用户基本信息校验失败", "ErrorType_22", "imc-bdm-file")),
    /**
     * 手机格式校验失败
     */
    USER_ERROR_A0151("A0151", new MultiLangEnumBridge("手机格式校验失败", "ErrorType_23", "imc-bdm-file")),
    /**
     * 地址格式校验失败
     */
    USER_ERROR_A0152("A0152", new MultiLangEnumBridge("地址格式校验失败", "ErrorType_24", "imc-bdm-file")),
    /**
     * 邮箱格式校验失败
     */
    USER_ERROR_A0153("A0153", new MultiLangEnumBridge("邮箱格式校验失败", "ErrorType_25", "imc-bdm-file")),
    /**
     * 数据不存在
     */
    USER_ERROR_A0160("A0160", new MultiLangEnumBridge("数据不存在", "ErrorType_26", "imc-bdm-file")),
    /**
     * 数据已存在(数据重复)
     */
    USER_ERROR_A0161("A0161", new MultiLangEnumBridge("数据已存在(数据重复)", "ErrorType_27", "imc-bdm-file")),
    /**
     * 用户登录异常
     */
    USER_ERROR_A0200("A0200", new MultiLangEnumBridge("用户登录异常", "ErrorType_28", "imc-bdm-file")),
    /**
     * 用户账户不存在
     */
    USER_ERROR_A0201("A0201", new MultiLangEnumBridge("用户账户不存在", "ErrorType_29", "imc-bdm-file")),
    /**
     * 用户账户被冻结
     */
    USER_ERROR_A0202("A0202", new MultiLangEnumBridge("用户账户被冻结", "ErrorType_30", "imc-bdm-file")),
    /**
     * 用户账户已作废
     */
    USER_ERROR_A0203("A0203", new MultiLangEnumBridge("用户账户已作废", "ErrorType_31", "imc-bdm-file")),
    /**
     * 用户密码错误
     */
    USER_ERROR_A0210("A0210", new MultiLangEnumBridge("用户密码错误", "ErrorType_32", "imc-bdm-file")),
    /**
     * 用户输入密码错误次数超限
     */
    USER_ERROR_A0211("A0211", new MultiLangEnumBridge("用户输入密码错误次数超限", "ErrorType_33", "imc-bdm-file")),
    /**
     * 用户身份校验失败
     */
    USER_ERROR_A0220("A0220", new MultiLangEnumBridge("用户身份校验失败", "ErrorType_34", "imc-bdm-file")),
    /**
     * 用户指纹识别失败
     */
    USER_ERROR_A0221("A0221", new MultiLangEnumBridge("用户指纹识别失败", "ErrorType_35", "imc-bdm-file")),
    /**
     * 用户面容识别失败
     */
    USER_ERROR_A0222("A0222", new MultiLangEnumBridge("用户面容识别失败", "ErrorType_36", "imc-bdm-file")),
    /**
     * 用户未获得第三方登录授权
     */
    USER_ERROR_A0223("A0223", new MultiLangEnumBridge("用户未获得第三方登录授权", "ErrorType_37", "imc-bdm-file")),
    /**
     * 用户登录已过期
     */
    USER_ERROR_A0230("A0230", new MultiLangEnumBridge("用户登录已过期", "ErrorType_38", "imc-bdm-file")),
    /**
     * 用户验证码错误
     */
    USER_ERROR_A0240("A0240", new MultiLangEnumBridge("用户验证码错误", "ErrorType_39", "imc-bdm-file")),
    /**
     * 用户验证码尝试次数超限
     */
    USER_ERROR_A0241("A0241", new MultiLangEnumBridge("用户验证码尝试次数超限", "ErrorType_40", "imc-bdm-file")),
    /**
     * 访问权限异常
     */
    USER_ERROR_A0300("A0300", new MultiLangEnumBridge("访问权限异常", "ErrorType_41", "imc-bdm-file")),
    /**
     * 访问未授权
     */
    USER_ERROR_A0301("A0301", new MultiLangEnumBridge("访问未授权", "ErrorType_42", "imc-bdm-file")),
    /**
     * 正在授权中
     */
    USER_ERROR_A0302("A0302", new MultiLangEnumBridge("正在授权中", "ErrorType_43", "imc-bdm-file")),
    /**
     * 用户授权申请被拒绝
     */
    USER_ERROR_A0303("A0303", new MultiLangEnumBridge("用户授权申请被拒绝", "ErrorType_44", "imc-bdm-file")),
    /**
     * 因访问对象隐私设置被拦截
     */
    USER_ERROR_A0310("A0310", new MultiLangEnumBridge("因访问对象隐私设置被拦截", "ErrorType_45", "imc-bdm-file")),
    /**
     * 授权已过期
     */
    USER_ERROR_A0311("A0311", new MultiLangEnumBridge("授权已过期", "ErrorType_46", "imc-bdm-file")),
    /**
     * 无权限使用 API
     */
    USER_ERROR_A0312("A0312", new MultiLangEnumBridge("无权限使用 API", "ErrorType_47", "imc-bdm-file")),
    /**
     * 用户访问被拦截
     */
    USER_ERROR_A0320("A0320", new MultiLangEnumBridge("用户访问被拦截", "ErrorType_48", "imc-bdm-file")),
    /**
     * 黑名单用户
     */
    USER_ERROR_A0321("A0321", new MultiLangEnumBridge("黑名单用户", "ErrorType_49", "imc-bdm-file")),
    /**
     * 账号被冻结
     */
    USER_ERROR_A0322("A0322", new MultiLangEnumBridge("账号被冻结", "ErrorType_50", "imc-bdm-file")),
    /**
     * 非法 IP 地址
     */
    USER_ERROR_A0323("A0323", new MultiLangEnumBridge("非法 IP 地址", "ErrorType_51", "imc-bdm-file")),
    /**
     * 网关访问受限
     */
    USER_ERROR_A0324("A0324", new MultiLangEnumBridge("网关访问受限", "ErrorType_52", "imc-bdm-file")),
    /**
     * 地域黑名单
     */
    USER_ERROR_A0325("A0325", new MultiLangEnumBridge("地域黑名单", "ErrorType_53", "imc-bdm-file")),
    /**
     * 服务已欠费
     */
    USER_ERROR_A0330("A0330", new MultiLangEnumBridge("服务已欠费", "ErrorType_54", "imc-bdm-file")),
    /**
     * 用户签名异常
     */
    USER_ERROR_A0340("A0340", new MultiLangEnumBridge("用户签名异常", "ErrorType_55", "imc-bdm-file")),
    /**
     * RSA 签名错误
     */
    USER_ERROR_A0341("A0341", new MultiLangEnumBridge("RSA 签名错误", "ErrorType_56", "imc-bdm-file")),
    /**
     * 用户请求参数错误
     */
    USER_ERROR_A0400("A0400", new MultiLangEnumBridge("用户请求参数错误", "ErrorType_57", "imc-bdm-file")),
    /**
     * 包含非法恶意跳转链接
     */
    USER_ERROR_A0401("A0401", new MultiLangEnumBridge("包含非法恶意跳转链接", "ErrorType_58", "imc-bdm-file")),
    /**
     * 无效的用户输入
     */
    USER_ERROR_A0402("A0402", new MultiLangEnumBridge("无效的用户输入", "ErrorType_59", "imc-bdm-file")),
    /**
     * 请求必填参数为空
     */
    USER_ERROR_A0410("A0410", new MultiLangEnumBridge("请求必填参数为空", "ErrorType_60", "imc-bdm-file")),
    /**
     * 用户订单号为空
     */
    USER_ERROR_A0411("A0411", new MultiLangEnumBridge("用户订单号为空", "ErrorType_61", "imc-bdm-file")),
    /**
     * 订购数量为空
     */
    USER_ERROR_A0412("A0412", new MultiLangEnumBridge("订购数量为空", "ErrorType_62", "imc-bdm-file")),
    /**
     * 缺少时间戳参数
     */
    USER_ERROR_A0413("A0413", new MultiLangEnumBridge("缺少时间戳参数", "ErrorType_63", "imc-bdm-file")),
    /**
     * 非法的时间戳参数
     */
    USER_ERROR_A0414("A0414", new MultiLangEnumBridge("非法的时间戳参数", "ErrorType_64", "imc-bdm-file")),
    /**
     * 请求参数值超出允许的范围
     */
    USER_ERROR_A0420("A0420", new MultiLangEnumBridge("请求参数值超出允许的范围", "ErrorType_65", "imc-bdm-file")),
    /**
     * 参数格式不匹配
     */
    USER_ERROR_A0421("A0421", new MultiLangEnumBridge("参数格式不匹配", "ErrorType_66", "imc-bdm-file")),
    /**
     * 地址不在服务范围
     */
    USER_ERROR_A0422("A0422", new MultiLangEnumBridge("地址不在服务范围", "ErrorType_67", "imc-bdm-file")),
    /**
     * 时间不在服务范围
     */
    USER_ERROR_A0423("A0423", new MultiLangEnumBridge("时间不在服务范围", "ErrorType_68", "imc-bdm-file")),
    /**
     * 金额超出限制
     */
    USER_ERROR_A0424("A0424", new MultiLangEnumBridge("金额超出限制", "ErrorType_69", "imc-bdm-file")),
    /**
     * 数量超出限制
     */
    USER_ERROR_A0425("A0425", new MultiLangEnumBridge("数量超出限制", "ErrorType_70", "imc-bdm-file")),
    /**
     * 请求批量处理总个数超出限制
     */
    USER_ERROR_A0426("A0426", new MultiLangEnumBridge("请求批量处理总个数超出限制", "ErrorType_71", "imc-bdm-file")),
    /**
     * 请求 JSON 解析失败
     */
    USER_ERROR_A0427("A0427", new MultiLangEnumBridge("请求 JSON 解析失败", "ErrorType_72", "imc-bdm-file")),
    /**
     * 用户输入内容非法
     */
    USER_ERROR_A0430("A0430", new MultiLangEnumBridge("用户输入内容非法", "ErrorType_73", "imc-bdm-file")),
    /**
     * 包含违禁敏感词
     */
    USER_ERROR_A0431("A0431", new MultiLangEnumBridge("包含违禁敏感词", "ErrorType_74", "imc-bdm-file")),
    /**
     * 图片包含违禁信息
     */
    USER_ERROR_A0432("A0432", new MultiLangEnumBridge("图片包含违禁信息", "ErrorType_75", "imc-bdm-file")),
    /**
     * 文件侵犯版权
     */
    USER_ERROR_A0433("A0433", new MultiLangEnumBridge("文件侵犯版权", "ErrorType_76", "imc-bdm-file")),
    /**
     * 用户操作异常
     */
    USER_ERROR_A0440("A0440", new MultiLangEnumBridge("用户操作异常", "ErrorType_77", "imc-bdm-file")),
    /**
     * 用户支付超时
     */
    USER_ERROR_A0441("A0441", new MultiLangEnumBridge("用户支付超时", "ErrorType_78", "imc-bdm-file")),
    /**
     * 确认订单超时
     */
    USER_ERROR_A0442("A0442", new MultiLangEnumBridge("确认订单超时", "ErrorType_79", "imc-bdm-file")),
    /**
     * 订单已关闭
     */
    USER_ERROR_A0443("A0443", new MultiLangEnumBridge("订单已关闭", "ErrorType_80", "imc-bdm-file")),
    /**
     * 用户请求服务异常
     */
    USER_ERROR_A0500("A0500", new MultiLangEnumBridge("用户请求服务异常", "ErrorType_81", "imc-bdm-file")),
    /**
     * 请求次数超出限制
     */
    USER_ERROR_A0501("A0501", new MultiLangEnumBridge("请求次数超出限制", "ErrorType_82", "imc-bdm-file")),
    /**
     * 请求并发数超出限制
     */
    USER_ERROR_A0502("A0502", new MultiLangEnumBridge("请求并发数超出限制", "ErrorType_83", "imc-bdm-file")),
    /**
     * 用户操作请等待
     */
    USER_ERROR_A0503("A0503", new MultiLangEnumBridge("用户操作请等待", "ErrorType_84", "imc-bdm-file")),
    /**
     * WebSocket 连接异常
     */
    USER_ERROR_A0504("A0504", new MultiLangEnumBridge("WebSocket 连接异常", "ErrorType_85", "imc-bdm-file")),
    /**
     * WebSocket 连接断开
     */
    USER_ERROR_A0505("A0505", new MultiLangEnumBridge("WebSocket 连接断开", "ErrorType_86", "imc-bdm-file")),
    /**
     * 用户重复请求
     */
    USER_ERROR_A0506("A0506", new MultiLangEnumBridge("用户重复请求", "ErrorType_87", "imc-bdm-file")),
    /**
     * 用户资源异常
     */
    USER_ERROR_A0600("A0600", new MultiLangEnumBridge("用户资源异常", "ErrorType_88", "imc-bdm-file")),
    /**
     * 账户余额不足
     */
    USER_ERROR_A0601("A0601", new MultiLangEnumBridge("账户余额不足", "ErrorType_89", "imc-bdm-file")),
    /**
     * 用户磁盘空间不足
     */
    USER_ERROR_A0602("A0602", new MultiLangEnumBridge("用户磁盘空间不足", "ErrorType_90", "imc-bdm-file")),
    /**
     * 用户内存空间不足
     */
    USER_ERROR_A0603("A0603", new MultiLangEnumBridge("用户内存空间不足", "ErrorType_91", "imc-bdm-file")),
    /**
     * 用户 OSS 容量不足
     */
    USER_ERROR_A0604("A0604", new MultiLangEnumBridge("用户 OSS 容量不足", "ErrorType_92", "imc-bdm-file")),
    /**
     * 用户配额已用光
     */
    USER_ERROR_A0605("A0605", new MultiLangEnumBridge("用户配额已用光", "ErrorType_93", "imc-bdm-file")),
    /**
     * 用户上传文件异常
     */
    USER_ERROR_A0700("A0700", new MultiLangEnumBridge("用户上传文件异常", "ErrorType_94", "imc-bdm-file")),
    /**
     * 用户上传文件类型不匹配
     */
    USER_ERROR_A0701("A0701", new MultiLangEnumBridge("用户上传文件类型不匹配", "ErrorType_95", "imc-bdm-file")),
    /**
     * 用户上传文件太大
     */
    USER_ERROR_A0702("A0702", new MultiLangEnumBridge("用户上传文件太大", "ErrorType_96", "imc-bdm-file")),
    /**
     * 用户上传图片太大
     */
    USER_ERROR_A0703("A0703", new MultiLangEnumBridge("用户上传图片太大", "ErrorType_97", "imc-bdm-file")),
    /**
     * 用户上传视频太大
     */
    USER_ERROR_A0704("A0704", new MultiLangEnumBridge("用户上传视频太大", "ErrorType_98", "imc-bdm-file")),
    /**
     * 用户上传压缩文件太大
     */
    USER_ERROR_A0705("A0705", new MultiLangEnumBridge("用户上传压缩文件太大", "ErrorType_99", "imc-bdm-file")),
    /**
     * 用户当前版本异常
     */
    USER_ERROR_A0800("A0800", new MultiLangEnumBridge("用户当前版本异常", "ErrorType_100", "imc-bdm-file")),
    /**
     * 用户安装版本与系统不匹配
     */
    USER_ERROR_A0801("A0801", new MultiLangEnumBridge("用户安装版本与系统不匹配", "ErrorType_101", "imc-bdm-file")),
    /**
     * 用户安装版本过低
     */
    USER_ERROR_A0802("A0802", new MultiLangEnumBridge("用户安装版本过低", "ErrorType_102", "imc-bdm-file")),
    /**
     * 用户安装版本过高
     */
    USER_ERROR_A0803("A0803", new MultiLangEnumBridge("用户安装版本过高", "ErrorType_103", "imc-bdm-file")),
    /**
     * 用户安装版本已过期
     */
    USER_ERROR_A0804("A0804", new MultiLangEnumBridge("用户安装版本已过期", "ErrorType_104", "imc-bdm-file")),
    /**
     * 用户 API 请求版本不匹配
     */
    USER_ERROR_A0805("A0805", new MultiLangEnumBridge("用户 API 请求版本不匹配", "ErrorType_105", "imc-bdm-file")),
    /**
     * 用户 API 请求版本过高
     */
    USER_ERROR_A0806("A0806", new MultiLangEnumBridge("用户 API 请求版本过高", "ErrorType_106", "imc-bdm-file")),
    /**
     * 用户 API 请求版本过低
     */
    USER_ERROR_A0807("A0807", new MultiLangEnumBridge("用户 API 请求版本过低", "ErrorType_107", "imc-bdm-file")),
    /**
     * 用户隐私未授权
     */
    USER_ERROR_A0900("A0900", new MultiLangEnumBridge("用户隐私未授权", "ErrorType_108", "imc-bdm-file")),
    /**
     * 用户隐私未签署
     */
    USER_ERROR_A0901("A0901", new MultiLangEnumBridge("用户隐私未签署", "ErrorType_109", "imc-bdm-file")),
    /**
     * 用户摄像头未授权
     */
    USER_ERROR_A0902("A0902", new MultiLangEnumBridge("用户摄像头未授权", "ErrorType_110", "imc-bdm-file")),
    /**
     * 用户相机未授权
     */
    USER_ERROR_A0903("A0903", new MultiLangEnumBridge("用户相机未授权", "ErrorType_111", "imc-bdm-file")),
    /**
     * 用户图片库未授权
     */
    USER_ERROR_A0904("A0904", new MultiLangEnumBridge("用户图片库未授权", "ErrorType_112", "imc-bdm-file")),
    /**
     * 用户文件未授权
     */
    USER_ERROR_A0905("A0905", new MultiLangEnumBridge("用户文件未授权", "ErrorType_113", "imc-bdm-file")),
    /**
     * 用户位置信息未授权
     */
    USER_ERROR_A0906("A0906", new MultiLangEnumBridge("用户位置信息未授权", "ErrorType_114", "imc-bdm-file")),
    /**
     * 用户通讯录未授权
     */
    USER_ERROR_A0907("A0907", new MultiLangEnumBridge("用户通讯录未授权", "ErrorType_115", "imc-bdm-file")),
    /**
     * 用户设备异常
     */
    USER_ERROR_A1000("A1000", new MultiLangEnumBridge("用户设备异常", "ErrorType_116", "imc-bdm-file")),
    /**
     * 用户相机异常
     */
    USER_ERROR_A1001("A1001", new MultiLangEnumBridge("用户相机异常", "ErrorType_117", "imc-bdm-file")),
    /**
     * 用户麦克风异常
     */
    USER_ERROR_A1002("A1002", new MultiLangEnumBridge("用户麦克风异常", "ErrorType_118", "imc-bdm-file")),
    /**
     * 用户听筒异常
     */
    USER_ERROR_A1003("A1003", new MultiLangEnumBridge("用户听筒异常", "ErrorType_119", "imc-bdm-file")),
    /**
     * 用户扬声器异常
     */
    USER_ERROR_A1004("A1004", new MultiLangEnumBridge("用户扬声器异常", "ErrorType_120", "imc-bdm-file")),
    /**
     * 用户 GPS 定位异常
     */
    USER_ERROR_A1005("A1005", new MultiLangEnumBridge("用户 GPS 定位异常", "ErrorType_121", "imc-bdm-file")),
    /**
     * 系统执行出错
     */
    SYSTEM_ERROR_B0001("B0001", new MultiLangEnumBridge("系统执行出错", "ErrorType_122", "imc-bdm-file")),
    /**
     * 系统执行超时
     */
    SYSTEM_ERROR_B0100("B0100", new MultiLangEnumBridge("系统执行超时", "ErrorType_123", "imc-bdm-file")),
    /**
     * 系统订单处理超时
     */
    SYSTEM_ERROR_B0101("B0101", new MultiLangEnumBridge("系统订单处理超时", "ErrorType_124", "imc-bdm-file")),
    /**
     * 系统容灾功能被触发
     */
    SYSTEM_ERROR_B0200("B0200", new MultiLangEnumBridge("系统容灾功能被触发", "ErrorType_125", "imc-bdm-file")),
    /**
     * 系统限流
     */
    SYSTEM_ERROR_B0210("B0210", new MultiLangEnumBridge("系统限流", "ErrorType_126", "imc-bdm-file")),
    /**
     * 系统功能降级
     */
    SYSTEM_ERROR_B0220("B0220", new MultiLangEnumBridge("系统功能降级", "ErrorType_127", "imc-bdm-file")),
    /**
     * 系统资源异常
     */
    SYSTEM_ERROR_B0300("B0300", new MultiLangEnumBridge("系统资源异常", "ErrorType_128", "imc-bdm-file")),
    /**
     * 系统资源耗尽
     */
    SYSTEM_ERROR_B0310("B0310", new MultiLangEnumBridge("系统资源耗尽", "ErrorType_129", "imc-bdm-file")),
    /**
     * 系统磁盘空间耗尽
     */
    SYSTEM_ERROR_B0311("B0311", new MultiLangEnumBridge("系统磁盘空间耗尽", "ErrorType_130", "imc-bdm-file")),
    /**
     * 系统内存耗尽
     */
    SYSTEM_ERROR_B0312("B0312", new MultiLangEnumBridge("系统内存耗尽", "ErrorType_131", "imc-bdm-file")),
    /**
     * 文件句柄耗尽
     */
    SYSTEM_ERROR_B0313("B0313", new MultiLangEnumBridge("文件句柄耗尽", "ErrorType_132", "imc-bdm-file")),
    /**
     * 系统连接池耗尽
     */
    SYSTEM_ERROR_B0314("B0314", new MultiLangEnumBridge("系统连接池耗尽", "ErrorType_133", "imc-bdm-file")),
    /**
     * 系统线程池耗尽
     */
    SYSTEM_ERROR_B0315("B0315", new MultiLangEnumBridge("系统线程池耗尽", "ErrorType_134", "imc-bdm-file")),
    /**
     * 系统资源访问异常
     */
    SYSTEM_ERROR_B0320("B0320", new MultiLangEnumBridge("系统资源访问异常", "ErrorType_135", "imc-bdm-file")),
    /**
     * 系统读取磁盘文件失败
     */
    SYSTEM_ERROR_B0321("B0321", new MultiLangEnumBridge("系统读取磁盘文件失败", "ErrorType_136", "imc-bdm-file")),
    /**
     * 调用第三方服务出错
     */
    SERVICE_ERROR_C0001("C0001", new MultiLangEnumBridge("调用第三方服务出错", "ErrorType_137", "imc-bdm-file")),
    /**
     * 中间件服务出错
     */
    SERVICE_ERROR_C0100("C0100", new MultiLangEnumBridge("中间件服务出错", "ErrorType_138", "imc-bdm-file")),
    /**
     * RPC 服务出错
     */
    SERVICE_ERROR_C0110("C0110", new MultiLangEnumBridge("RPC 服务出错", "ErrorType_139", "imc-bdm-file")),
    /**
     * RPC 服务未找到
     */
    SERVICE_ERROR_C0111("C0111", new MultiLangEnumBridge("RPC 服务未找到", "ErrorType_140", "imc-bdm-file")),
    /**
     * RPC 服务未注册
     */
    SERVICE_ERROR_C0112("C0112", new MultiLangEnumBridge("RPC 服务未注册", "ErrorType_141", "imc-bdm-file")),
    /**
     * 接口不存在
     */
    SERVICE_ERROR_C0113("C0113", new MultiLangEnumBridge("接口不存在", "ErrorType_142", "imc-bdm-file")),
    /**
     * 消息服务出错
     */
    SERVICE_ERROR_C0120("C0120", new MultiLangEnumBridge("消息服务出错", "ErrorType_143", "imc-bdm-file")),
    /**
     * 消息投递出错
     */
    SERVICE_ERROR_C0121("C0121", new MultiLangEnumBridge("消息投递出错", "ErrorType_144", "imc-bdm-file")),
    /**
     * 消息消费出错
     */
    SERVICE_ERROR_C0122("C0122", new MultiLangEnumBridge("消息消费出错", "ErrorType_145", "imc-bdm-file")),
    /**
     * 消息订阅出错
     */
    SERVICE_ERROR_C0123("C0123", new MultiLangEnumBridge("消息订阅出错", "ErrorType_146", "imc-bdm-file")),
    /**
     * 消息分组未查到
     */
    SERVICE_ERROR_C0124("C0124", new MultiLangEnumBridge("消息分组未查到", "ErrorType_147", "imc-bdm-file")),
    /**
     * 缓存服务出错
     */
    SERVICE_ERROR_C0130("C0130", new MultiLangEnumBridge("缓存服务出错", "ErrorType_148", "imc-bdm-file")),
    /**
     * key 长度超过限制
     */
    SERVICE_ERROR_C0131("C0131", new MultiLangEnumBridge("key 长度超过限制", "ErrorType_149", "imc-bdm-file")),
    /**
     * value 长度超过限制
     */
    SERVICE_ERROR_C0132("C0132", new MultiLangEnumBridge("value 长度超过限制", "ErrorType_150", "imc-bdm-file")),
    /**
     * 存储容量已满
     */
    SERVICE_ERROR_C0133("C0133", new MultiLangEnumBridge("存储容量已满", "ErrorType_151", "imc-bdm-file")),
    /**
     * 不支持的数据格式
     */
    SERVICE_ERROR_C0134("C0134", new MultiLangEnumBridge("不支持的数据格式", "ErrorType_152", "imc-bdm-file")),
    /**
     * 配置服务出错
     */
    SERVICE_ERROR_C0140("C0140", new MultiLangEnumBridge("配置服务出错", "ErrorType_153", "imc-bdm-file")),
    /**
     * 网络资源服务出错
     */
    SERVICE_ERROR_C0150("C0150", new MultiLangEnumBridge("网络资源服务出错", "ErrorType_154", "imc-bdm-file")),
    /**
     * VPN 服务出错
     */
    SERVICE_ERROR_C0151("C0151", new MultiLangEnumBridge("VPN 服务出错", "ErrorType_155", "imc-bdm-file")),
    /**
     * CDN 服务出错
     */
    SERVICE_ERROR_C0152("C0152", new MultiLangEnumBridge("CDN 服务出错", "ErrorType_156", "imc-bdm-file")),
    /**
     * 域名解析服务出错
     */
    SERVICE_ERROR_C0153("C0153", new MultiLangEnumBridge("域名解析服务出错", "ErrorType_157", "imc-bdm-file")),
    /**
     * 网关服务出错
     */
    SERVICE_ERROR_C0154("C0154", new MultiLangEnumBridge("网关服务出错", "ErrorType_158", "imc-bdm-file")),
    /**
     * 第三方系统执行超时
     */
    SERVICE_ERROR_C0200("C0200", new MultiLangEnumBridge("第三方系统执行超时", "ErrorType_159", "imc-bdm-file")),
    /**
     * RPC 执行超时
     */
    SERVICE_ERROR_C0210("C0210", new MultiLangEnumBridge("RPC 执行超时", "ErrorType_160", "imc-bdm-file")),
    /**
     * 消息投递超时
     */
    SERVICE_ERROR_C0220("C0220", new MultiLangEnumBridge("消息投递超时", "ErrorType_161", "imc-bdm-file")),
    /**
     * 缓存服务超时
     */
    SERVICE_ERROR_C0230("C0230", new MultiLangEnumBridge("缓存服务超时", "ErrorType_162", "imc-bdm-file")),
    /**
     * 配置服务超时
     */
    SERVICE_ERROR_C0240("C0240", new MultiLangEnumBridge("配置服务超时", "ErrorType_163", "imc-bdm-file")),
    /**
     * 数据库服务超时
     */
    SERVICE_ERROR_C0250("C0250", new MultiLangEnumBridge("数据库服务超时", "ErrorType_164", "imc-bdm-file")),
    /**
     * 数据库服务出错
     */
    SERVICE_ERROR_C0300("C0300", new MultiLangEnumBridge("数据库服务出错", "ErrorType_165", "imc-bdm-file")),
    /**
     * 表不存在
     */
    SERVICE_ERROR_C0311("C0311", new MultiLangEnumBridge("表不存在", "ErrorType_166", "imc-bdm-file")),
    /**
     * 列不存在
     */
    SERVICE_ERROR_C0312("C0312", new MultiLangEnumBridge("列不存在", "ErrorType_167", "imc-bdm-file")),
    /**
     * 多表关联中存在多个相同名称的列
     */
    SERVICE_ERROR_C0321("C0321", new MultiLangEnumBridge("多表关联中存在多个相同名称的列", "ErrorType_168", "imc-bdm-file")),
    /**
     * 数据库死锁
     */
    SERVICE_ERROR_C0331("C0331", new MultiLangEnumBridge("数据库死锁", "ErrorType_169", "imc-bdm-file")),
    /**
     * 主键冲突
     */
    SERVICE_ERROR_C0341("C0341", new MultiLangEnumBridge("主键冲突", "ErrorType_170", "imc-bdm-file")),
    /**
     * 第三方容灾系统被触发
     */
    SERVICE_ERROR_C0400("C0400", new MultiLangEnumBridge("第三方容灾系统被触发", "ErrorType_171", "imc-bdm-file")),
    /**
     * 第三方系统限流
     */
    SERVICE_ERROR_C0401("C0401", new MultiLangEnumBridge("第三方系统限流", "ErrorType_172", "imc-bdm-file")),
    /**
     * 第三方功能降级
     */
    SERVICE_ERROR_C0402("C0402", new MultiLangEnumBridge("第三方功能降级", "ErrorType_173", "imc-bdm-file")),
    /**
     * 通知服务出错
     */
    SERVICE_ERROR_C0500("C0500", new MultiLangEnumBridge("通知服务出错", "ErrorType_174", "imc-bdm-file")),
    /**
     * 短信提醒服务失败
     */
    SERVICE_ERROR_C0501("C0501", new MultiLangEnumBridge("短信提醒服务失败", "ErrorType_175", "imc-bdm-file")),
    /**
     * 语音提醒服务失败
     */
    SERVICE_ERROR_C0502("C0502", new MultiLangEnumBridge("语音提醒服务失败", "ErrorType_176", "imc-bdm-file")),
    /**
     * 邮件提醒服务失败
     */
    SERVICE_ERROR_C0503("C0503", new MultiLangEnumBridge("邮件提醒服务失败", "ErrorType_177", "imc-bdm-file")),
    /**
     * 用户强制结束
     */
    USER_ERROR_A0507("A0507", new MultiLangEnumBridge("用户强制结束", "ErrorType_178", "imc-bdm-file"));
    /**
     * Holds the code string that callers compare or send, which is not the constant name. Names
     * and codes do not always match; for example, USER_ERROR_0001 holds "A0001", so a lookup by
     * code should read this field rather than parse names. SUCCESS ("0000") and SUCCESS_ZERO ("0")
     * both mean success but differ as strings, so a caller testing for "0000" will not accept "0".
     * FAIL's "1999" has no letter prefix, unlike the A, B and C codes. The field is public and not
     * final, so any code can overwrite it.
     */
    public String errcode;
    /**
     * Holds the bridge object, not the text itself. Each bridge is built from the Chinese message,
     * a resource key of the form ErrorType_N and the project name imc-bdm-file. Keys run from
     * ErrorType_0 to ErrorType_178, and ErrorType_0 is shared by SUCCESS and SUCCESS_ZERO, so both
     * are built from the same text and key. A new constant needs a key no other constant uses,
     * unless it is meant to share that constant's message. Because the reference is public and not
     * final, it can be replaced at run time, and getDescription then reads whatever bridge it
     * currently holds.
     */
    public MultiLangEnumBridge description;

    /**
     * Runs once per constant, in declaration order, while the enum class initializes. It stores
     * the two arguments as given and checks neither. A null code or bridge would be accepted here;
     * a null bridge would only show up later, as a NullPointerException in getDescription. Enum
     * constructors are private whatever their modifier, so nothing outside the constant list can
     * create instances. Each constant is a single object per class loader, so the values stored
     * here are the ones every caller later reads.
     */
    private ErrorType(String errcode, MultiLangEnumBridge description) {
        // Stores the reference passed in. Java strings are immutable, so only reassignment,
        // through setErrcode or the public field, can change the code a constant reports.
        this.errcode = errcode;
        // Keeps the bridge as an object, so getDescription gets its text from the bridge when
        // called rather than from one string captured during class initialization.
        this.description = description;
    }

    /**
     * Returns the constant's current errcode, for example "A0410" for USER_ERROR_A0410 or "0000"
     * for SUCCESS. The field is shared and writable, so the result reflects any earlier setErrcode
     * call on the same constant anywhere in the process. It may therefore differ from the literal
     * written in the constant list.
     */
    public String getErrcode() {
        // Returns the field's String reference directly. Strings are immutable, so the caller
        // cannot change the constant's code through the returned value; only setErrcode or direct
        // assignment can.
        return errcode;
    }

    /**
     * Changes the code on the enum constant itself, not on a copy. Enum constants are singletons,
     * so after SUCCESS.setErrcode("0") every later SUCCESS.getErrcode() in the same class loader
     * returns "0", the same code SUCCESS_ZERO reports. The argument is not checked, so null or an
     * empty string is stored as given. The description field is not changed, so the message still
     * comes from the bridge the constant was built with.
     */
    public void setErrcode(String errcode) {
        // This is a plain field write. The field is neither final nor volatile, so whether other
        // threads see the new value follows the Java memory model rules for ordinary fields.
        this.errcode = errcode;
    }

    /**
     * Returns the display text by calling loadKDString on the stored bridge. The result is
     * whatever that bridge returns for the Chinese text and key it was built with. For example,
     * the USER_ERROR_A0410 bridge was built with key ErrorType_60 and a message meaning that a
     * required request parameter is empty. Unlike getErrcode, this returns a String obtained from
     * the field rather than the field itself. There is no matching setter, so only assigning the
     * public description field changes which bridge is used.
     */
    public String getDescription() {
        // The bridge is asked again on every call, and nothing is cached on the enum. If the
        // description field were set to null, this line would throw a NullPointerException.
        return this.description.loadKDString();
    }
}
