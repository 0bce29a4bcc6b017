/*
 * Collects the constant values shared across the application: session and request attribute names,
 * the cache key prefix, the message-queue name and handler suffix, the markers for encrypted
 * content, boxed numeric constants, and nested groups of operation codes, file-storage folder role
 * codes, notification and login codes, and system-configuration keys. Everything is a static final
 * value or an enum constant, so no state changes at runtime. The only behavior is
 * MQType.containsMqType, which decides whether an incoming string names a registered message type.
 * Callers use these values directly as map, session or lookup keys, so changing a string here
 * changes which stored entries are found.
 */
package cn.britelor.core.common;

/**
 * 常量定义
 */
public class IConstants {
	/**
	 * 临时性Token前缀
	 */
	public static final String TEMP_TOKEN_PREFIX = "TEMP-";
	
	/**
	 * 请求ID
	 */
	public static final String REQUEST_ID = "REQUEST_ID";
	
	/**
	 * 临时性Token
	 */
	public static final String TEMP_TOKEN = "temp_uid";
	
	/**
	 * 请求session id
	 */
	public static final String UID = "uid";
	
	/**
	 * 用户名
	 */
	public static final String UNAME = "uname";
	
	/**
	 * 用户
	 */
	public static final String USER = "user";
	
	/**
	 * 微信登录场景值(入session)
	 */
	public static final String QR_TICKET_SNUM = "qr_ticket_snum";
	
	/**
	 * 空字符串
	 */
	public static final String EMPTY_STRING = "";
	
	/**
	 * 0
	 */
	public static final Integer ZERO = 0;
	
	/**
	 * 1
	 */
	public static final Integer ONE = 1;
	
	/**
	 * 10
	 */
	public static final Integer TEN = 10;
	
	/**
	 * 100
	 */
	public static final Integer HUNDRED = 100;
	
	/**
	 * 1000
	 */
	public static final Integer THOUSAND = 1000;
	
	/**
	 * 安卓端请求Token
	 */
	public static final String TOKEN = "abcdef";
	
	/**
	 * 匿名
	 */
	public static final String ANONYMOUS = "anonymous";
	
	/**
	 * 总的切割符
	 */
	public static final String SPLIT = "#@!@#";
	
	/**
	 * 换行符
	 */
	public static final String NEW_LINE = "\n";
	
	/**
	 * 公共加密密码
	 */
	public static final String MAZHENYU = "abcdergh";
	
	/**
	 * 使用公共加密密码加密的内容的标记
	 */
	public static final String TMBLOG_ENCRYPT_FLAG = "{tmblogEncrypt}";
	
	/**
	 * 针对springboot的application.yml配置文件中需要使用公共加密密码加密的内容,需要使用此标记后从数据库获取相对应的配置参数来进行覆盖使用
	 */
	public static final String SPRINGBOOT_YML_ENCRYPT_FLAG = "tmblogEncrypt#";
	
	/**
	 * 系统缓存统统操作的key前缀
	 */
	public static final String TMBLOG_CACHE_KEY_PREFIX = "tmblog:";
	
	/**
	 * mq，统一的queue名称
	 */
	public static final String MQ_QUEUE_NAME = "queue_tmblog";
	
	/**
	 * mq的mqType对应的Class-handle缓存key的后缀
	 */
	public static final String MQ_HANDLER_BEANNAME_SUFFIX = "MqHandler";
	
	/**
	 * mq的mqType定义
	 * 前端所有的mqType都要在这里登记
	 */
	public enum MQType {
		/**
		 * The constant names themselves are the accepted message-type strings, because
		 * containsMqType compares against name(). Renaming or removing a constant therefore
		 * changes which incoming types are recognised, and adding a type means adding a constant
		 * here.
		 */
		SysAccessLog,
		WeixinNotify,
		BlogView,
		FbsMetadata,
		Login,
		OptLog;
		
		/**
		 * Scans every declared constant in declaration order and stops at the first match. The
		 * test is exact and case-sensitive. For example, "Login" returns true at the fifth
		 * constant, while "login" or "LOGIN" visits all six constants and returns false.
		 */
		public static boolean containsMqType(String mqType) {
			for (MQType mqTypeDef : MQType.values()) {
				// Calling equals on the constant's name rather than on the argument keeps a null
				// argument from throwing, since equals(null) is false for each name. Using
				// MQType.valueOf instead would throw IllegalArgumentException for an unknown name
				// and NullPointerException for null, and callers would then have to catch those.
				if (mqTypeDef.name().equals(mqType)) {
					return true;
				}
			}
			// Reached only when none of the constants matched, which includes null and any
			// misspelled or differently cased type name.
			return false;
		}
	}
	
	/**
	 * 操作
	 */
	public static class OPT {
		/**
		 * 定时任务
		 */
		public static final Integer SCHEDULE_JOB = 1;
		/**
		 * Fbs下载操作
		 */
		public static final Integer FBS_DOWNLOAD = 2;
	}
	
	/**
	 * Holds the folder role codes 1, 2 and 3 as primitive int constants, unlike OPT, whose Integer
	 * constants are not compile-time constants. These int values can therefore serve directly as
	 * case labels in a switch and are compared by value with ==. The codes must stay distinct, or
	 * two folder roles would become indistinguishable wherever a role is matched against them.
	 */
	public static class FBS {
		/**
		 * base文件夹角色权限: 需要用户Token，整个base下的文件只能有用户自己操作
		 */
		public static final int ROLE_NEED_UID = 1;
		/**
		 * common文件夹角色权限: 公共的，谁都可以操作，最好只读方式重定向下载。
		 */
		public static final int ROLE_PUBLIC = 2;
		/**
		 * sysadmin文件夹角色权限: 需要超级管理员权限
		 */
		public static final int ROLE_NEED_SUPER_ADMIN = 3;
	}
	
	/**
	 * 微信相关
	 */
	public static class WEIXIN {
		/**
		 * 登录功能
		 */
		public static final int LOGIN = 1;
		/**
		 * 绑定其他账号
		 */
		public static final int BIND = 2;
		/**
		 * 消息通知-普通的通知
		 */
		public static final int NOTIFY_DEFAULT = 0;
		/**
		 * 消息通知-错误或者异常通知
		 */
		public static final int NOTIFY_ERROR = 1;
		/**
		 * 消息通知-JOB任务执行成功或者失败的通知
		 */
		public static final int NOTIFY_JOB = 2;
		/**
		 * 消息通知-网页登录请求扫码消息
		 */
		public static final int NOTIFY_SCAN_LOGIN = 3;
		/**
		 * 小程序快速登录通知消息
		 */
		public static final int NOTIFY_MP_QUICK_LOGIN = 4;
	}
	
	/**
	 * 系统配置参数的key
	 */
	public static class Sysconfig {
		/**
		 * 系统管理员
		 */
		public static final String ADMIN_SYSADMIN_UID = "tm:admin:sysadmin.uid";
		/**
		 * 文件存储服务-默认bucket
		 * place: 微信接口请求Token，存放地方为默认bucket下
		 */
		public static final String ADMIN_FBS_WEIXINMP_DEFAULT_BUCKETID = "tm:admin:fbs.weixinmp.default.bucketid";
		/**
		 * 文件存储服务-超级管理员bucket
		 * place: 超级管理员图片等特殊文件的上传地方
		 */
		public static final String ADMIN_FBS_WEIXINMP_SUPERADMIN_BUCKETID = "tm:admin:fbs.weixinmp.superadmin.bucketid";
		/**
		 * 文件存储服务-系统管理员bucket
		 * place: 系统管理员图片等特殊文件的上传地方
		 */
		public static final String ADMIN_FBS_WEIXINMP_SYSADMIN_BUCKETID = "tm:admin:fbs.weixinmp.sysadmin.bucketid";
		
		/**
		 * 构建日期
		 */
		public static final String WEB_BUILD_DATE = "tm:web:build.date";
		
		/**
		 * web系统后台版本
		 */
		public static final String WEB_BUILD_VERSION = "tm:web:build.version";
		/**
		 * web系统后台管理页面-图文文章的批量上传页面URL
		 */
		public static final String WEB_URL_ADMIN_UPLOADPAGE_IMAGE_ARTICLE = "tm:web:url.admin.uploadpage.image.article";
		/**
		 * web系统后台管理页面-文档文章的批量上传页面URL
		 */
		public static final String WEB_URL_ADMIN_UPLOADPAGE_DOC_ARTICLE = "tm:web:url.admin.uploadpage.doc.article";
		
		/**
		 * 关于我们的文章ID
		 */
		public static final String WEB_MSG_ABOUT_AID = "tm:web:msg.about.aid";
		/**
		 * 免责声明的文章的ID
		 */
		public static final String WEB_MSG_STATEMENT_AID = "tm:web:msg.statement.aid";
		
		/**
		 * 微信消息模板发送接口的params
		 */
		public static final String MOBILE_WEIXIN_MESSAGE_TEMPLATE_SEND_PARAMS = "tm:mobile:weixin.message.template.send.params";
		
		/**
		 * 获取多媒体文件
		 */
		public static final String MOBILE_WEIXIN_MEDIA_GET_URL = "tm:mobile:weixin.media.get.url";
		/**
		 * 微信账号启用消息发送接口的params
		 */
		public static final String MOBILE_WEIXIN_MESSAGE_ENABLEACCOUNT_SEND_PARAMS = "tm:mobile:weixin.message.enableaccount.send.params";
		/**
		 * 获取微信接口调用token的url
		 */
		public static final String MOBILE_WEIXIN_TOKEN_URL = "tm:mobile:weixin.token.url";
		/**
		 * 微信接口调用的appid
		 */
		public static final String MOBILE_WEIXIN_APPID = "tm:mobile:weixin.appid";
		/**
		 * 微信接口调用的回调地址
		 */
		public static final String MOBILE_WEIXIN_AUTHORIZE_CALLBACK_URL = "tm:mobile:weixin.authorize.callback.url";
		/**
		 * 微信获取授权页面
		 */
		public static final String MOBILE_WEIXIN_AUTHORIZE_URL = "tm:mobile:weixin.authorize.url";
		/**
		 * 微信通过code换取网页授权access_token 的请求URL
		 */
		public static final String MOBILE_WEIXIN_AUTHORIZE_ACCESS_TOKEN_URL = "tm:mobile:weixin.authorize.access.token.url";
		/**
		 * 微信接口调用的secret
		 */
		public static final String MOBILE_WEIXIN_APPSECRET = "tm:mobile:weixin.appsecret";
		/**
		 * 微信消息模板发送接口的url
		 */
		public static final String MOBILE_WEIXIN_MESSAGE_TEMPLATE_SEND_URL = "tm:mobile:weixin.message.template.send.url";
		/**
		 * 创建二维码ticket的params
		 */
		public static final String MOBILE_WEIXIN_QRCODE_CREATE_PARAMS = "tm:mobile:weixin.qrcode.create.params";
		/**
		 * 获取用户openid等信息的url
		 */
		public static final String MOBILE_WEIXIN_USER_INFO_URL = "tm:mobile:weixin.user.info.url";
		/**
		 * 创建二维码ticket的url
		 */
		public static final String MOBILE_WEIXIN_QRCODE_CREATE_URL = "tm:mobile:weixin.qrcode.create.url";
		/**
		 * 微信apptoken(参考微信基础内的access_token)
		 */
		public static final String MOBILE_WEIXIN_APPTOKEN = "tm:mobile:weixin.apptoken";
		
		/**
		 * 错误日志中的url白名单，key值参考常量的方法名
		 */
		public static final String WEB_ERROR_URLS_WHITELIST = "tm:web:error.urls.whitelist";
		
		/**
		 * 系统通知
		 */
		public static final String WEB_SYSTEM_NOTICE = "tm:web:system.notice";
		
		/**
		 * 微信全局配置-异常情况通知接收
		 */
		public static final String MOBILE_WEIXIN_MP_NOTIFY_ERROR_URL = "tm:mobile:weixin.mp.notify.error.url";
		
		/**
		 * 微信全局配置-JOB执行情况通知接收
		 */
		public static final String MOBILE_WEIXIN_MP_NOTIFY_JOB_URL = "tm:mobile:weixin.mp.notify.job.url";
		
		/**
		 * 微信全局配置-网页登录扫码通知接收
		 */
		public static final String MOBILE_WEIXIN_MP_NOTIFY_SCAN_LOGIN_URL = "tm:mobile:weixin.mp.notify.scanlogin.url";
		/**
		 * 微信全局配置-小程序快速登录通知接收
		 */
		public static final String MOBILE_WEIXIN_MP_NOTIFY_QUICK_LOGIN_URL = "tm:mobile:weixin.mp.notify.mpquicklogin.url";
		
	}
}
