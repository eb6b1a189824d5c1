/*
 * Stores game settings and progress in Android SharedPreferences and reads them back. Most values
 * share one preferences file named by Shared_Data, keyed by a constant or by a prefix joined to an
 * id. The new-game flag, the current level and the two reward counters each live in their own
 * file, named after their constant. Each setter opens the file, writes one key and commits at
 * once, and each getter returns a fixed default while the key is absent, so the class keeps no
 * state of its own. saveRecord combines getDistance and setDistance to keep a sorted table of six
 * distances.
 */
package com.mivonor.pacific.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.mivonor.pacific.MyGame;

import java.util.ArrayList;
import java.util.Collections;

public class Share {

	/**
	 * Name of the main preferences file; IsNewGame, currentLevel, EVERY_DAR and EVERY_MONTH are
	 * used as file names instead, so their values sit in separate files.
	 */
	public static final String Shared_Data = "Data";// xml文件
	public static final String currentLevel = "currentLevel";//当前关卡；
	public static final String IsNewGame = "IsNewGame";//是否新游戏；
	public static final String GOLD = "gold";//奖金
	public static final String Level = "level";//最高分数
	public static final String IsSound = "IsSound";//声音与否
	public static final String IsVibrate = "IsVibrate";//震动与否
	/**
	 * Prefix for prop counts: setProps appends the id, so id 12 is stored under "props12".
	 */
	public static final String PROPS = "props";
	public static final String EVERY_DAR="EVERY_DAR";
	public static final String EVERY_MONTH="EVERY_MONTH";
	public static final int ID_ship_1 = 1;// 船1。
	public static final int ID_ship_2 = 2;// 船2。
	public static final int ID_ship_3 = 3;// 船3。
	public static final int ID_ship_4 = 4;// 船4。
	public static final int ID_ship_5 = 5;// 船5。
	public static final int ID_ship_6 = 6;// 船6。
	
	/**
	 * If passed as propsId, ID_bomb would be stored by setProps under the key "props12".
	 */
	public static final int ID_blood = 11;// 血量。
	public static final int ID_bomb = 12;// 炸弹。
	public static final int ID_life = 13;// 生命。
	public static final int ID_helper = 14;// 僚机。
	public static final int ID_game = 15; //增加连续游戏
	// ==============================================
	public static void reseNewGame(Context mContext) {
		// Mode 0 is Context.MODE_PRIVATE; the flag is kept in the file named "IsNewGame" under the
		// key "NewGame", not in Shared_Data.
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				IsNewGame, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putBoolean("NewGame", false);
		mEditor.commit();	
		resetCurrentLevel(mContext);//重置currentLevel 为 0；
	}
	
	/**
	 * Writes 0, which differs from the default of 1 that getCurrentLevel returns when the key was
	 * never written.
	 */
	private static void resetCurrentLevel(Context mContext) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				currentLevel, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt("currentLevel", 0);
		mEditor.commit();
	}
	public static void setCurrentLevel(Context mContext,int currentLeve) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				currentLevel, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt("currentLevel", currentLeve);
		mEditor.commit();
	}
	public static int getCurrentLevel(Context mContext) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				currentLevel, 0);
		// Returns 1 only while the key has never been stored; after reseNewGame it returns 0.
		return msharedPreferences.getInt("currentLevel", 1);
	}
	
	public static void startNewGame(Context mContext) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				IsNewGame, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putBoolean("NewGame", true);
		mEditor.commit();
	}
	public static boolean getIsNewGame(Context mContext){
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(IsNewGame, 0);
		// Stays false until startNewGame has run, and reseNewGame sets it back to false.
		return msharedPreferences.getBoolean("NewGame", false);
	}
	/**
	 * 设置声音开关
	 * 
	 * @param flag
	 */
	public static void setIsSound(Context mContext, boolean flag) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putBoolean(IsSound, flag);
		mEditor.commit();
	}

	/**
	 * 声音与否
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean getIsSound(Context mContext) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		// Sound, like vibration below, counts as switched on until a value has been stored.
		return msharedPreferences.getBoolean(IsSound, true);
	}

	/**
	 * 设置震动开关
	 * 
	 * @param flag
	 */
	public static void setIsVibrate(Context mContext, boolean flag) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putBoolean(IsVibrate, flag);
		mEditor.commit();
	}

	/**
	 * 震动与否
	 * 
	 * @param mContext
	 * @return
	 */
	public static boolean getIsVibrate(Context mContext) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		return msharedPreferences.getBoolean(IsVibrate, true);
	}

	/**
	 * 设置分数。
	 * 
	 * @param newScore
	 */
	public static void setPoint(Context mContext,int newScore) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		// Reads the stored best first and writes only a strictly higher score: with 500 stored,
		// 300 or 500 changes nothing and 800 replaces it.
		int scores = getPoint(mContext);
		if (scores < newScore) {
			mEditor.putInt(Level, newScore);
			mEditor.commit();
		}

	}
	/**
	 * 获取最高分数
	 * 
	 * @return
	 */
	public static int getPoint(Context mContext) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		return msharedPreferences.getInt(Level, 0);
	}


	// ============================================================
	/**
	 * 存储道具数量。
	 * 
	 * @param propsId道具ID
	 * @param number道具数量
	 * @param mContext
	 */
	public static void setProps(Context mContext, int propsId,float number) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		// Counts are kept as floats; getProps returns 0.0f for an id that was never stored.
		mEditor.putFloat(PROPS + propsId, number);
		mEditor.commit();
	}

	/**
	 * 获取道具数量。
	 * 
	 * @param propsId
	 *            道具ID
	 * @return
	 */
	public static float getProps(Context mContext, int propsId) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		return msharedPreferences.getFloat(PROPS + propsId, 0.0f);
	}

	// ============================================================
	/**
	 * 存储金币。
	 * 
	 * @param number金币数量
	 */
	public static void setGold(Context mContext, int number) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt(GOLD, number);
		mEditor.commit();
	}

	/**
	 * 获取金币数量。
	 * 
	 * @param mContext
	 * @return
	 */
	public static int getGold(Context mContext) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		return msharedPreferences.getInt(GOLD, 0);
	}

	// ============================================================
	/**
	 * 战机是否被购买
	 * 
	 * @param num
	 *            战机编号
	 * @param isBuy
	 *            是否被购买
	 * @param mContext
	 */
	public static void setBuyPlane(Context mContext, int num, boolean isBuy) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		// Each plane gets its own key, so num 3 is stored as "buyPlane3"; unbought planes read as
		// false.
		mEditor.putBoolean("buyPlane" + num, isBuy);
		mEditor.commit();
	}

	/**
	 * 战机是否被购买
	 * 
	 * @param num
	 *            战机编号
	 * @param mContext
	 * @return
	 */
	public static boolean getBuyPlane(Context mContext, int num) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		return msharedPreferences.getBoolean("buyPlane" + num, false);
	}

	// ============================================================
	/**
	 * 选择战机
	 * 
	 * @param num
	 *            战机编号
	 * @param mContext
	 */
	public static void setSelectPlane(Context mContext, int num) {
		SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		Editor mEditor = mSharedPreferences.edit();
		mEditor.putInt("selectPlane", num);
		mEditor.commit();
	}

	/**
	 * 选择战机
	 * 
	 * @param mContext
	 * @return 战机编号
	 */
	public static int getSelectPlane(Context mContext) {
		SharedPreferences msharedPreferences = mContext.getSharedPreferences(
				Shared_Data, 0);
		// Returns 0 while no plane has been selected.
		return msharedPreferences.getInt("selectPlane", 0);
	}

    //==============================================================
    /**
     * 是否第一次探测数据
     *
     * @param isFirst
     * @param mContext
     */
    public static void setIsFirst(Context mContext, boolean isFirst) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("isFirst", isFirst);
        mEditor.commit();
    }

    /**
     *  是否第一次探测数据
     *
     * @param mContext
     * @return
     */
    public static boolean getIsFirst(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        return msharedPreferences.getBoolean("isFirst", false);
    }

    //==============================================================
    /**
     * 是否是活动
     *
     * @param isActivity
     * @param mContext
     */
    public static void setActivity(Context mContext, boolean isActivity) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putBoolean("isActivity", isActivity);
        mEditor.commit();
    }

    /**
     * 是否是活动
     *
     * @param mContext
     * @return
     */
    public static boolean getIsActivity(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        return msharedPreferences.getBoolean("isActivity", false);
    }

    //==============================================================
    /**
     * 第一次存储数据
     *
     * @param data
     * @param mContext
     */
    public static void setData(Context mContext, int data) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putInt("data", data);
        mEditor.commit();
    }

    /**
     * 获得数据
     *
     * @param mContext
     * @return
     */
    public static int getData(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        // Returns this fixed default until setData has stored a value.
        int n = msharedPreferences.getInt("data", 1130708);
        return n;
    }

    /**
     * 记录油耗
     *
     * @param data
     * @param mContext
     */
    public static void setOil(Context mContext, int data) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putInt("oil", data);
        mEditor.commit();
    }

    /**
     * 获得油耗
     *
     * @param mContext
     * @return
     */
    public static int getOil(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        return msharedPreferences.getInt("oil", 0);
    }


    //==============================================================
    /**
     * 轨迹记录
     *
     * @param data
     * @param mContext
     */
    public static void setDistance(Context mContext, ArrayList<Integer> data) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        Editor mEditor = mSharedPreferences.edit();
        // Writes slots "distance0" up to one below the list size; slots past the end of a shorter
        // list keep their old values.
        for (int i = 0; i < data.size(); i++) {
            mEditor.putInt("distance" + i, data.get(i));
            // Commits after every slot, so each write reaches storage on its own.
            mEditor.commit();
        }

    }

    /**
     *  轨迹记录
     *
     * @param mContext
     * @return
     */
    public static ArrayList<Integer> getDistance(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                Shared_Data, 0);
        ArrayList<Integer> n = new ArrayList<Integer>(5);
        // Always returns six entries, "distance0" to "distance5", with missing ones as 0; the
        // constructor argument only sets the starting capacity, and the list grows past it.
        for (int i = 0; i < 6; i++) {
            n.add(msharedPreferences.getInt("distance" + i, 0));
        }
        return n;
    }

    /**
     * Uses the app-wide MyGame instance as the Context. When the new distance beats slot 1, it
     * replaces that slot, and the table is sorted and saved. Example: starting from six zeros, 120
     * gives [0,0,0,0,0,120], and then 90 gives [0,0,0,0,90,120].
     */
    public static void saveRecord(int distance) {

        ArrayList<Integer> record = getDistance(MyGame.getInstance());
        if (record.get(1) < distance) {
            record.set(1, distance);
            // Sorts ascending, so the largest distance ends up at index 5 before all six are
            // written back.
            Collections.sort(record);
            setDistance(MyGame.getInstance(), record);
        }

    }

    //如果每日登陆奖励领取，保存在这里
    public static void setEveryDay(Context mContext,int data) {
        // Kept in its own file named EVERY_DAR, with the same string as the key.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                EVERY_DAR, 0);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putInt(EVERY_DAR, data);
        mEditor.commit();
    }

    /**
     * 获得领取数据
     *
     * @param mContext
     * @return
     */
    public static int getEveryDay(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                EVERY_DAR, 0);
        // Returns this fixed default until setEveryDay has stored a value.
        int n = msharedPreferences.getInt(EVERY_DAR, 1130708);
        return n;
    }

    //每个月领取的天数
    public static void setEveryMonth(Context mContext,int data) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                EVERY_MONTH, 0);
        Editor mEditor = mSharedPreferences.edit();
        mEditor.putInt(EVERY_MONTH, data);
        mEditor.commit();
    }

    /**
     * 获得领取数据
     *
     * @param mContext
     * @return
     */
    public static int getEveryMonth(Context mContext) {
        SharedPreferences msharedPreferences = mContext.getSharedPreferences(
                EVERY_MONTH, 0);
        // Returns this fixed default until setEveryMonth has stored a value.
        int n = msharedPreferences.getInt(EVERY_MONTH, 11307);
        return n;
    }

}
