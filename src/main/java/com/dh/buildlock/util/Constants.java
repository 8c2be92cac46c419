/*
 * Central table of shared static constants with no methods. It holds protocol command codes as
 * two-character hex strings, positions and lengths inside frames, Handler message ids, intent
 * action and extra keys, type and mode enumerations, status and result codes, and file paths. Most
 * members are compile-time constants that callers read directly. The only mutable shared state is
 * the non-final NEED_ENCRYPT_OR_DECRYPT flag and the contents of the FLAVORS map. Command codes
 * are unique only within their own group, so the group a code came from has to be known before it
 * is compared.
 */
package com.dh.buildlock.util;

import java.util.HashMap;
import java.util.Map;

public class Constants {

	public static final String CARD_NORMAL_TYPE = "03";
	public static final String CARD_IDENTITY_TYPE = "05";

	public final static String KEY_TAG = "KEY";
	public final static String LOG_TAG = "LOG";
	public final static String LOCK_TAG = "LOCK";
	public final static String SETTTING_TAG = "SETTING";
	/**
	 * Unlike the constants around it, this flag is not final, so any code can reassign it at
	 * runtime and every later reader in the process sees the new value.
	 */
	public static boolean NEED_ENCRYPT_OR_DECRYPT = true;

	/**
	 * This is a compile-time constant false, so any branch guarded by it can never run until the
	 * value is edited here.
	 */
	static public final boolean DEBUGGABLE = false; // true:测试 false:生产

	/**
	 * The eight here matches the number of characters in KEY_DEFAULT_PASSWORD and DEFAULT_LOCK_ID
	 * below.
	 */
	public static final int PLAIN_PASSWORD_LENGTH = 8; // 设备密码长度

	/**
	 * Levels 1 and 2 are single bits (1 and 1 << 1 = 2), and level 3 is their union, 1 | 2 = 3, so
	 * testing (level & DEBUGGABLE_LEVEL_2) != 0 is true for levels 2 and 3.
	 */
	public final static int DEBUGGABLE_LEVEL_1 = 1;
	public final static int DEBUGGABLE_LEVEL_2 = 1 << 1;
	public final static int DEBUGGABLE_LEVEL_3 = 3;
	public final static int LEDEVICE_INVISIBLE = 0;
	public final static int LEDEVICE_VISIBLE = 1;

	static public final int DATA_MIN_LENGTH = 8;
	static public final int CAT_BYTE_LENGTH = 30;
	static public final int START_READ_FILE_CONTENT_POSTION = 7;
	static public final int DEFAULT_FRAME_SIZE = 180;

	/**
	 * The four here equals the length of the four-character headers "AA55" and "55AA". A command
	 * field starting at 6 with length 2 spans positions 6 and 7 and ends before 8.
	 */
	static public final int CMD_SYNC_HEAD_LENGTH = 4;
	static public final int CMD_START_POSITION = 6;
	static public final int CMD_LENGTH = 2;

	static public final int SYSTEM_CODE_LENGTH = 4;
	/**
	 * A byte written as hex text takes two characters, so 2 and 4 are the widths of one-byte and
	 * two-byte hex fields.
	 */
	static public final int BYTE_LENGTH = 2;
	static public final int HEX_BYTE_LENGTH = 4;
	static public final int CMD_SERVICE_PARAMETER_POSITION = 18;

	/**
	 * "02" and "03" also appear as CMD_READ_FILE_LIST_STATUS and CMD_READ_FILE_INFO, so these
	 * server codes are distinct only within their own command set.
	 */
	static public final String CMD_CONFIG_SERVER = "02";
	static public final String CMD_READ_CONFIG_SERVER = "03";
	static public final String CMD_CONFIG_WIFI = "0B";

	static public final int CMD_DEVICE_ID = 8;
	static public final int STATUS_LENGTH = 2;

	static public final String FILE_NAME_SPLIT = ";";

	/**
	 * Within this group the ids run 1 to 12 without repeats, but MSG_WHAT_CONNECTED further down
	 * is also 6. Since both are constant ints, Java will not accept them as two case labels in one
	 * switch.
	 */
	static public final int MSG_WHAT_BOND_DEVICE = 1;
	static public final int MSG_WHAT_CHECK_DEVICE = 2;
	static public final int MSG_WHAT_UPDATE_DISPAY_TIME = 3;
	static public final int MSG_WHAT_MODIFY_DEVICE_NAME = 4;
	static public final int MSG_WHAT_SEND_MSG_TO_HOST = 5;
	static public final int MSG_WHAT_CHECK_SERVICE = 6;
	static public final int MSG_WHAT_DATA_ARRIVED = 7;
	static public final int MSG_WHAT_DISP_PIC = 8;
	static public final int MSG_WHAT_UPDATE_FILE_LIST = 9;
	static public final int MSG_WHAT_DELAY_CHECK_RECEIVE = 10;
	static public final int MSG_WHAT_EXIT = 11;
	static public final int MSG_WHAT_CHECK_SERVICE_CHARACTERS = 12;

	static public final int DELAY_TIME_10 = 10;
	static public final int DELAY_TIME_50 = 50;
	static public final int DELAY_TIME_100 = 100;
	static public final int DELAY_TIME_150 = 150;
	static public final int DELAY_TIME_200 = 200;
	static public final int DELAY_TIME_250 = 250;
	static public final int DELAY_TIME_500 = 500;
	static public final int DELAY_TIME_1000 = 1000;
	static public final int DELAY_TIME_2000 = 2000;
	static public final int DELAY_TIME_4000 = 4000;
	static public final int DELAY_TIME_5000 = 5000;

	static public final String EXTRAS_DEVICE_NAME = "DEVICE_NAME";
	static public final String EXTRAS_DEVICE_ADDRESS = "DEVICE_ADDRESS";
	static public final String EXTRAS_KEY_OBJ = "KEY_OBJ";
	static public final String EXTRAS_KEY_TYPE = "KEY_TYPE";

	static public final int APP_ACTION_STARTUP = 1;
	static public final int APP_ACTION_SHUTDOWN = 0;

	/**
	 * The two headers are the same two bytes in opposite order, one for each direction, so a
	 * receiver can tell the direction of a frame from its first four characters.
	 */
	static public final String CMD_HEADER_CLIENT_SERVER = "AA55";
	static public final String CMD_HEADER_SERVER_CLIENT = "55AA";

	static public final String CMD_UPDATE_FILE_LIST_INFO = "01";
	static public final String CMD_READ_FILE_LIST_STATUS = "02";
	static public final String CMD_READ_FILE_INFO = "03";
	static public final String CMD_TRANSFER_FILE_CONTENT = "04";
	static public final String CMD_SWITCH_LIVE = "05";
	/**
	 * These arguments have the same values as LIVE_OPEN and LIVE_CLOSE further down.
	 */
	static public final String CMD_SWITCH_LIVE_OPEN_ARG = "01";
	static public final String CMD_SWITCH_LIVE_CLOSE_ARG = "00";
	static public final String CMD_CHECK_DEVICE_STATUS = "06";
	static public final String CMD_READ_LIVE_DATA = "07";
	static public final String CMD_SYNC_TIME_TO_HOST = "76";
	static public final String CMD_READ_HOST_TIME = "77";
	static public final String CMD_LOGIN_DEVICE = "78";
	static public final String CMD_CHANGE_LOGIN_PWD = "79";

	static public final String CMD_START_IMG_LIST = "90";

	static public final String CMD_START_DEVICE = "10";
	static public final String CMD_STOP_DEVICE = "11";
	static public final String CMD_GET_ROOM_LIST = "12";
	static public final String CMD_GET_ROOM_INFO = "13";
	static public final String CMD_GET_ROOM_REAL = "14";
	static public final String CMD_SET_ROOM_INFO = "15";
	static public final String CMD_DELETE_ROOM_INFO = "16";

	static public final String CMD_SET_HT_MODE = "17";
	static public final String CMD_GET_HT_MODE = "18";

	static public final int WARM_START = 1;
	static public final int WARM_STOP = 0;

	/**
	 * Only the reference is final, and the map starts empty. It is a raw, package-private HashMap,
	 * so entries of any type can be added, and concurrent writers get no synchronization.
	 */
	static final Map FLAVORS = new HashMap();

	static public final String CMD_SERVICE_HEAT_RATE = "01";
	static public final String CMD_SERVICE_GPS_HEAT_RATE = "50";
	static public final String CMD_SERVICE_SYNC_TIME = "05";
	static public final String CMD_SERVICE_READ_TIME = "06";
	static public final String CMD_READ_PARKING_LOCK_INFO = "0A";
	static public final String CMD_DOWNLOAD_PARKING_LOCK_LIST = "10";
	static public final String CMD_READ_PARKING_LOCK_LIST = "11";
	/**
	 * "1B", "1C" and "0A" are also the values of CMD_OPEN_LOCK, CMD_CLOSE_LOCK and
	 * CMD_READ_CARD_READER. A lookup by string value alone cannot tell which constant was meant.
	 */
	static public final String CMD_SERVICE_LOCK_UP = "1B";
	static public final String CMD_SERVICE_LOCK_DN = "1C";
	static public final String CMD_SERVICE_LOCK_STOP = "1D";
	static public final String CMD_BLE_DISPATCH_CARD = "2C";

	static public final String CMD_CONF_SERVER = "07";
	/**
	 * Codes "15" to "18" here overlap the room and mode codes above (CMD_SET_ROOM_INFO through
	 * CMD_GET_HT_MODE). Note also that the password change uses "18" while the name change uses
	 * "19".
	 */
	static public final String CMD_READ_LOCK_INFO = "15";
	static public final String CMD_CONFIG_DEVICE = "16";
	static public final String CMD_READ_CONFIG = "17";
	static public final String CMD_CHANGE_LOCK_NAME = "19";
	static public final String CMD_CHANGE_LOCK_PSW = "18";
	static public final String CMD_READ_INPUT = "1A";

	static public final String CMD_OPEN_LOCK = "1B";
	static public final String CMD_CLOSE_LOCK = "1C";
	static public final String CMD_READ_CARD_READER = "0A";
	static public final String CMD_WRITE_CARD_READER = "09";
	static public final String CMD_READ_PASWD_CARD_KEY = "26";
	static public final String CMD_ADD_PASWD_CARD_KEY = "27";
	static public final String CMD_ADD_PASWD_CARD_TICKET_KEY = "2A";
	static public final String CMD_READ_PASWD_CARD_TICKET_KEY = "2B";
	static public final String CMD_DELETE_PASWD_CARD_KEY = "28";
	static public final String CMD_READ_KEY_TOTAL_INFO = "25";
	static public final String CMD_RESPONSE_AUTO_UPLOAD_RECORD = "40";
	static public final String CMD_READ_LOCK_RECORD = "46";
	static public final String CMD_DEL_LOCK_RECORD = "47";

	static public final String CMD_BIKE_ALERT = "60";

	static public final String CMD_CLOSING_LOCK = "6A";

	static public final String CMD_READ_TIME = "7C";
	static public final String CMD_SYNC_TIME = "7D";
	static public final String CMD_REGISTE_DEVICE = "7E";
	static public final String CMD_RESET_DEVICE = "04";

	static public final String CMD_SET_MODE_TO_HOST = "80";

	static public final String CMD_CONF_COLL_TIME_TO_HOST = "81";

	static public final String CMD_UPDATE_COLLECTOR_TO_HOST = "82";

	static public final String CMD_UPDATE_SENSOR_TO_HOST = "83";

	static public final String CMD_START_STOP_COLL = "84";

	static public final String CMD_REAL_DATA_TO_SERVER = "8A";
	static public final String CMD_READ_HISTORY_FILE_LIST = "8B";
	static public final String CMD_READ_HISTORY_DATA = "8C";
	static public final String CMD_CLEAR_HISTORY_DATA = "8D";
	static public final String CMD_SEND_DATA_TO_MODBUS_SLAVE = "8E";

	/**
	 * The two pairs use opposite numbers: OK_STATUS is 1, while FILE_OK_STATUS is 0. A status has
	 * to be compared with the constant from its own pair.
	 */
	static public final int OK_STATUS = 1;
	static public final int FAIL_STATUS = 0;
	static public final int FILE_OK_STATUS = 0;
	static public final int FILE_FAIL_STATUS = 1;

	static public final String FILE_LIST_NAME = "filelist.bin";
	/**
	 * Both directories begin and end with "/", so a file name such as FILE_LIST_NAME can be
	 * appended directly to form a full path.
	 */
	static public final String FILE_LIST_INOF_PATH = "/DAHAO/DH8281_LIST_INFO/";
	static public final String FILE_IMAGE_PATH = "/DAHAO/DH8281/";

	static public final String ACTION_DOWN = "81";
	static public final String ACTION_MOVE = "82";
	static public final String ACTION_UP = "84";
	static public final String LIVE_OPEN = "01";
	static public final String LIVE_CLOSE = "00";

	static public final String NORMAL_MODE = "01";
	static public final String LIVE_MODE = "02";

	/**
	 * These are the states of a receive sequence, and their values are not consecutive: 5 follows
	 * 3. Compare a state against these names, not by adding to the previous value.
	 */
	static public final int RECEIVE_IDLE = 0;
	static public final int RECEIVE_SYNC = 1;
	static public final int RECEIVE_LENGTH = 2;
	static public final int RECEIVE_DATA = 3;
	static public final int RECEIVE_TIME_OUT = 5;

	/**
	 * Types 0 to 7 name specific devices, and 8 is the "none" value, so a range check of 0 to 8
	 * accepts every listed type.
	 */
	static public final int LOCK_TYPE_HOME = 0; // 普通公寓、住宅
	static public final int LOCK_TYPE_HOTEL = 1; // 酒店
	static public final int LOCK_TYPE_CAR = 2; // 汽车
	static public final int LOCK_TYPE_CONTROL = 3; // 门禁
	static public final int LOCK_TYPE_SAFE = 4; // 保险柜
	static public final int LOCK_TYPE_PASSIVE = 5; // 被动门锁型
	static public final int LOCK_TYPE_LIGHT_SWITCH = 6; // 灯光开关器
	static public final int LOCK_TYPE_LIGHT_ADJUST = 7; // 灯光调节器
	static public final int LOCK_TYPE_NONE = 8; // 没指定类型

	static public final int SERVICE_TYPE_BEAUTY_SALON = 0; // 美容美发
	static public final int SERVICE_TYPE_DOMESTIC = 1; // 家政
	static public final int SERVICE_TYPE_ENTERTAINMENT = 2; // 娱乐
	static public final int SERVICE_TYPE_HEALTH_CARE = 3; // 按摩保健
	static public final int SERVICE_TYPE_HEALTH = 4; // 健康医疗
	static public final int SERVICE_TYPE_HOTEL = 5; // 酒店服务式公寓
	static public final int SERVICE_TYPE_SUPPER_MARKET = 6; // 超市
	static public final int SERVICE_TYPE_OTHER = 7; // 其他
	static public final int SERVICE_TYPE_CATERING = 8; // 餐饮

	static public final String EXTRA_LOCK_TYPE = "extra_lock_type";
	static public final String EXTRA_LOCK_OBJ = "extra_lock_obj";

	static public final String EXTRA_LEDEVICE_OBJ = "extra_leDevice_obj";
	static public final String EXTRA_KEY_MNG_OBJ = "extra_keyMng_obj";

	static public final String EXTRA_KEY_OBJ = "extra_key_obj";
	static public final String EXTRA_LIGHT_OBJ = "extra_light_obj";
	static public final String EXTRA_DEFAULT_TYPE = "lock_default";
	static public final String EXTRA_LOCK_NAME = "lock_name";
	static public final String EXTRA_LOCK_PSW = "lock_psw";
	static public final String EXTRA_LOCK_REMOTE = "lock_remote";
	static public final String EXTRA_VALID_DATE = "valid_date";
	static public final String EXTRA_VALID_TIMES = "valid_times";
	static public final String EXTRA_KEY_HOLDER = "key_holder";
	static public final String EXTRA_KEY_NAME = "key_name";
	static public final String EXTRA_LOGIN_PAGE = "login_page";
	static public final String EXTRA_MODIFY_KEY_TYPE = "modify_key_type";
	static public final String EXTRA_KEY_TYPE = "key_type";
	/**
	 * after process ,send the status the lock
	 */
	static public final String OPERATE_SUCESS_STATUS = "00";
	/**
	 * Every status here is two characters, matching STATUS_LENGTH. Only "00" means success; "80"
	 * further down is a separate request for a heartbeat reply.
	 */
	static public final String OPERATE_FAIL = "01";
	static public final String OPERATE_SYSTEm_ERR = "02";
	static public final String OPERATE_LOCK_ID_ERR = "03";
	static public final String OPERATE_PSW_ERR = "04";
	static public final String OPERATE_TIME_INVALID = "05";
	static public final String OPERATE_NOT_LOGIN = "06";
	static public final String OPERATE_KEY_EXIST = "07";

	static public final String OPERATE_NEED_RESP_HEART_BEAT = "80";

	/**
	 * Both pages are single bits (1 and 2), so they can be combined with | into 3 and tested with
	 * &.
	 */
	static public final int KEY_MNG_PAGE = 1;
	static public final int RECORD_MNG_PAGE = 1 << 1;

	static public final int MSG_WHAT_CONNECTED = 6;

	/**
	 * This is the limited broadcast address, which reaches every host on the local network
	 * segment.
	 */
	static public final String BROAD_CAST_IP = "255.255.255.255";

	/**
	 * String.split treats its argument as a regular expression. "##" contains no special
	 * characters, so it splits on the literal pair.
	 */
	static public final String QRCODE_SPLITER = "##";

	static public final int KEY_DATA_LENGTH = 14;
	static public final int MAC_DATA_BYTES_LENGTH = 17;
	static public final int KEY_CAN_USE_TIME_LENGTH = 2;
	static public final int CHECK_SUM_LENGTH = 2;
	/**
	 * Starting at 24 with length 4, the field covers positions 24 to 27 and ends before 28.
	 */
	static public final int ACTIVE_TIME_START_POS = 24;
	static public final int ACTIVE_TIME_LENGTH = 4;

	static public final String CHECK_SUM_FOR_TEMP = "0000";
	static public final String QRCODE_PATH = "/DH8156/QRCODE/";
	static public final String QRCODE_IMAGE_NAME = "qrcode.jpg";

	/**
	 * 0xffff is 65535, the largest value that fits in two bytes.
	 */
	static public final int UNLIMITED_USE_TIME = 0xffff;
	static public final int DEFAULT_USE_TIME = 1;
	static public final String KEY_DEFAULT_PASSWORD = "12345678";

	static public final int MAX_LOCK_KEY_COUNT = 15;

	static public final int MAX_CHECK_STATUS_TIMES = 5;

	static public final String DEFAULT_LOCK_ID = "08080808";

	static public final String DEFAULT_LOCK_KEY_HOLDER = "keyowner";

	static public final int RESTARE_ALL_SETTINGS = 0;
	static public final int RESTARE_BLUETOOTH_KEY = 1;
	static public final int RESTARE_PSW_KEY = 2;
	static public final int RESTARE_CAR_KEY = 3;
	static public final int RESTARE_REMOTE_KEY = 4;
	static public final int RESTARE_RECORDS = 5;

	static public final int EARLY_MORNING_MODE = 0;
	static public final int MORNING_MODE = 1;
	static public final int DAY_MODE = 2;
	static public final int SETTING_SUN_MODE = 3;
	static public final int NIGHT_MODE = 4;

	/**
	 * The masks split a byte into two pairs of fields. For 0xA7, & BIT_0_MARK gives 1 and &
	 * BIT_7_1_MARK gives 0xA6. Also for 0xA7, & BIT_7_5_MARK gives 0xA0, which shifted right by 5
	 * is 5, and & BIT_4_0_MARK gives 0x07.
	 */
	public static final int BIT_0_MARK = 1;
	public static final int BIT_7_1_MARK = 0xfe;
	public static final int BIT_7_5_MARK = 0xe0;
	public static final int BIT_4_0_MARK = 0x1f;

	static public final int MAX_QUERY_DEVICE_TIMES = 40;
	static public final boolean CHECK_IF_CAN_OPERATE_LOCK = true;

	/**
	 * These flag values pair with CHECK_IF_CAN_OPERATE_LOCK above: 1 allows the lock operation and
	 * 0 refuses it.
	 */
	static public final int CAN_OPERATE_LOCK = 1;

	static public final int CAN_NOT_OPERATE_LOCK = 0;

	static public final int KEY_TYPE_APP = 1;
	static public final int KEY_TYPE_PSW = 2;
	static public final int KEY_TYPE_CARD = 3;
	static public final int KEY_TYPE_FINGER = 4;
	static public final int KEY_TYPE_IDCARDII = 5;

	static public final String ACTION_HAS_SCAN_DEIVCE = "scanDevice";
	static public final String ACTION_BOND_DEIVCE = "bondDevice";
	static public final String ACTION_CONN_DEIVCE = "connDevice";
	static public final String ACTION_DATA_ARRIVE = "dataArrive";
	static public final String ACTION_SETTING_AUTO_UNLOCK = "com.dh.bluelock.autoUnLock";
	static public final String ACTION_SETTING_APP_ACTION = "com.dh.bluelock.app_action";

	static public final String EXTRA_DATA_TYPE = "dataType";
	static public final String EXTRA_DATA_ARG1 = "dataArg1";
	static public final String EXTRA_DATA_ARG2 = "dataArg2";

	static public final String DEVICE_BONDED_STATE = "DEVICE_BONDED_STATE";
	static public final String UNDEVICE_BONDED_STATE = "UNDEVICE_BONDED_STATE";

	/**
	 * Success is zero, and each failure has its own negative value, from -1 to -3 and then -12.
	 */
	public static final int METHOD_OK = 0;
	public static final int METHOD_ERR_SERVICE_NOT_START = -1;
	public static final int METHOD_ERR_DEVICE_NOT_CONN = -2;
	public static final int METHOD_ERR_FROM_DEV = -3;

	public static final int METHOD_INVALID_VISITCODE = -12;

}
