/*
 * Holds the database file name and, for each local table, its name and the CREATE TABLE statement
 * that DbHelper runs. Every statement uses IF NOT EXISTS, so DbHelper can run the same string on a
 * fresh database and again during an upgrade without error. The DAOs write their SQL against these
 * tables by literal name. Those that read with select * pick values by position, so the column
 * order written here is part of their contract.
 */
package com.ralvalix.database;

public final class DbConstants {
	// database name
	public static String DATABASE_NAME = "sstV1";
	/**
	 * These fields are not final. CREATE_BLOOD_PRESSURE_TABLE below is built from
	 * TABLE_BLOOD_PRESSURE once, when the class is initialized, so a later change to the name
	 * field does not reach the statement.
	 */
	public static String TABLE_BLOOD_PRESSURE = "bp";
	/**
	 * This is the only CREATE statement assembled from its table-name field. Every other one
	 * spells its table name literally, so renaming a table means editing both the name field and
	 * the SQL string.
	 */
	public static String CREATE_BLOOD_PRESSURE_TABLE = "CREATE TABLE IF NOT EXISTS "
			+ TABLE_BLOOD_PRESSURE
			+ " (_id integer primary key autoincrement, pcp int,pdp int,pm int,time timestamp,week int,upload int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	public static String TABLE_BLOOD_SUGAR = "bs";
	/**
	 * Has the same shared trailing columns as bp, except that one text res column replaces pcp,
	 * pdp and pm, and a timetype column is added.
	 */
	public static String CREATE_BLOOD_SUGAR_TABLE = "CREATE TABLE IF NOT EXISTS bs (_id integer primary key autoincrement, res text,time timestamp,week int,upload int,timetype int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	/*
	 * 尿酸数据
	 */
	public static String TABLE_URIC_ACID = "ua";
	/**
	 * The column list is identical to that of the chol and tpt tables; only the table name
	 * differs.
	 */
	public static String CREATE_URIC_ACID_TABLE = "CREATE TABLE IF NOT EXISTS ua (_id integer primary key autoincrement, res text,time timestamp,week int,upload int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	/*
	 * 胆固醇数据
	 */
	public static String TABLE_CHOLESTEROL = "chol";
	public static String CREATE_CHOLESTEROL_TABLE = "CREATE TABLE IF NOT EXISTS chol (_id integer primary key autoincrement, res text,time timestamp,week int,upload int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	/*
	 * 计步器数据
	 */
	public static String TABLE_STEP = "step";
	/**
	 * Each of the four text readings (steps, distance, spendtime, cal) has its own int type
	 * column. There is no restype column, unlike the single-value tables.
	 */
	public static String CREATE_STEP_TABLE = "CREATE TABLE IF NOT EXISTS step (_id integer primary key autoincrement, steps text,distance text,spendtime text,cal text,time timestamp,steptype int,distancetype int,spendtimetype int,caltype int,week int,upload int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	/*
	 * 心电图数据
	 */
	public static String TABLE_ECG = "ecg";
	/**
	 * EcgDao.findAll reads this table with select * and takes DGSResult through filename at
	 * positions 15 to 20, counting _id as 0. Adding or moving a column before filename shifts what
	 * those reads pick up.
	 */
	public static String CREATE_ECG_TABLE = "CREATE TABLE IF NOT EXISTS ecg (_id integer primary key autoincrement, ResultCode text,HeartRate text,PwaveT text,QRSwaveT text,PwaveAxis text,RwaveAxis text,TwaveAxis text,PR text,QT text,QTc text,RV5 text,SV1 text,RV6 text,SV2 text,DGSResult text,NormalECG text,ResultImagePath text,NetPath text,ResultTimes timestamp,filename text,week int,upload int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	// 睡眠
	public static String TABLE_SLEEP = "sleep";
	public static String CREATE_SLEEP_TABLE = "CREATE TABLE IF NOT EXISTS sleep (_id integer primary key autoincrement, allday text,fallasleep text,wakeup text,deepsleep text,latentsleep text,sober text,time timestamp,week int,upload int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	// 血氧
	public static String TABLE_TPT = "tpt";
	public static String CREATE_TPT_TABLE = "CREATE TABLE IF NOT EXISTS tpt (_id integer primary key autoincrement, res text,time timestamp,week int,upload int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	// 人体秤
	public static String TABLE_FATSCALE = "fatscale";
	/**
	 * FatDao.findAll reads this table with select * and maps positions 0 to 26 in exactly this
	 * order (time at 9, id at 20). Adding or moving a column here changes what each setter
	 * receives.
	 */
	public static String CREATE_FATSCALE_TABLE = "CREATE TABLE IF NOT EXISTS fatscale (_id integer primary key autoincrement, weight text,bone text,bodyfat text,muscle text,bodywater text,visceralfat text,bmr text,bmi text,time timestamp,week int,upload int,weighttype int,bodywatertype int,bonetype int,bodyfattype int,muscletype int,visfattype int,bmrtype int,bmitype int,id text,height text,commMode int,fac int,meaMode int,realRec int,productMode text);";

	// 人体秤2
	public static String TABLE_HUMANSCALE = "humanscale";
	/**
	 * HumanDao.findAll also relies on this order through select *: 13 columns, from _id at 0 to
	 * productMode at 12.
	 */
	public static String CREATE_HUMANSCALE_TABLE = "CREATE TABLE IF NOT EXISTS humanscale (_id integer primary key autoincrement, weight text,bmi text,time timestamp,week int,upload int,restype int,id text,commMode int,fac int,meaMode int,realRec int,productMode text);";
	
	/*
	 * 记录用户账号密码
	 */
	public static String TABLE_ACCOUNTLIST = "accountlist";
	public static String CREATE_ACCOUNTLIST_TABLE = "CREATE TABLE IF NOT EXISTS accountlist (_id integer primary key autoincrement, username text,password text,initpwd text,name text,userid text,time timestamp);";

	/*
	 * 用来保存闹铃数据
	 */
	public static String TABLE_ALARMSET= "alarmset";
	/**
	 * Unlike the other tables, time here is declared text rather than timestamp.
	 */
	public static String CREATE_ALARMSET_TABLE="CREATE TABLE IF NOT EXISTS alarmset (_id integer primary key autoincrement, searchid int,name text,time text,mode int,state int,dataid text);";
	
	/*
	 * 用来保存黄页功能联系人信息
	 */
	public static String TABLE_CONTACT = "contact";
	public static String CREATE_CONTACT_TABLE = "CREATE TABLE IF NOT EXISTS contact (_id integer primary key autoincrement, dataid text,saveid text,name text,number text,storeloc int,success int,syntime timestamp);";
	
	/*
	 * 用来保存健康资讯信息
	 */
	public static String TABLE_HEALTHINFO = "healthinfo";
	/**
	 * Has the same columns as healthcollect. HealthInfoDao uses only this table, and its type
	 * column drives findByType and deleteByType.
	 */
	public static String CREATE_HEALTHINFO_TABLE = "CREATE TABLE IF NOT EXISTS healthinfo (_id integer primary key autoincrement, dataid text,collectionid text,title text,clicknum text,time timestamp,imgurl text,type int,description text);";
	
	/*
	 * 用来保存用户收藏信息
	 */
	public static String TABLE_HEALTHCOLLECT = "healthcollect";
	public static String CREATE_HEALTHCOLLECT_TABLE = "CREATE TABLE IF NOT EXISTS healthcollect (_id integer primary key autoincrement, dataid text,collectionid text,title text,clicknum text,time timestamp,imgurl text,type int,description text);";
	
	/*
	 * 用来保存本地消息通知
	 */
	public static String TABLE_MESSAGE = "message";
	/**
	 * DbHelper.onUpgrade creates this table for a database still at version 1. MessageDao keeps
	 * the read state in click.
	 */
	public static String CREATE_MESSAGE_TABLE = "CREATE TABLE IF NOT EXISTS message (_id integer primary key autoincrement, ticker text,title text,content text,time timestamp,click int);";
}
