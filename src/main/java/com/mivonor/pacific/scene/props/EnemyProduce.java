/*
 * Callers poll appearEnemy with each frame's seconds; on true they read that enemy from the
 * getters and then call decrement, which counts the team down. One timer serves both waits,
 * gapsTime before a team and TEAM_GAP between its members, and is zeroed whenever an enemy is due.
 * Type, route and start point are drawn once per team, so all its members share them.
 */
package com.mivonor.pacific.scene.props;

import java.util.Random;

/**
 * 随机敌机生成器（GameScene.emenyAppear2 每帧询问）。
 * boss 出场时把 gapsTime 设为秒数：此后每隔 gapsTime 秒从屏幕上方飞来一队随机敌机（同一航线的纵队）；
 * gapsTime 为 0 或 isActivity 为 false 时不生成。
 */
public class EnemyProduce {
	public boolean isActivity;// 是否生成
	public float gapsTime;// 每队敌机的间隔时间（秒），0 不生成

	private static final int TEAM_NUM = 3;// 每队敌机数
	private static final float TEAM_GAP = 0.6f;// 同队敌机的出现间隔（秒）
	private static final String[] MODIFIERS = { "top0", "top1", "top2" };// 从上方出现的航线
	private static final int[] PRIZES = { 10003, 10001, 10005 };// 金币、血量、火力

	private int[] pTmp;// pTmp[0] 当前关卡
	private Random random = new Random();
	private float times;
	private int remain;// 本队还剩几架未出现

	private int enemyT;
	private float x;
	private float y;
	private String modifiers;
	private int prize;

	public EnemyProduce(int[] pTmp) {
		this.pTmp = pTmp;
	}

	/**
	 * 是否该出现一架敌机，是则随后用 getEnemyT/getX/getY/getModifiers/getPrize 取它的数据
	 */
	public boolean appearEnemy(float pSecondsElapsed) {
		if (!isActivity || gapsTime <= 0) {
			times = 0;
			remain = 0;
			return false;
		}
		times += pSecondsElapsed;
		if (remain <= 0) {
			if (times < gapsTime) {
				return false;
			}
			newTeam();
		} else if (times < TEAM_GAP) {
			return false;
		}
		times = 0;
		// 每队最后一架可能带奖励
		prize = 0;
		// With TEAM_NUM 3, only the third enemy sees remain 1, after two decrements, and it alone
		// gets the one-in-three roll for a prize.
		if (remain == 1 && random.nextInt(3) == 0) {
			prize = PRIZES[random.nextInt(PRIZES.length)];
		}
		return true;
	}

	/**
	 * 新的一队：关卡越高敌机越强（关卡 n 出 n ~ n+3 型，最多 10 型）
	 */
	private void newTeam() {
		remain = TEAM_NUM;
		int level = Math.max(1, pTmp[0]);
		// Level 2 gives types 2 to 5; level 9 gives 9 to 12, capped at 10. A level below 1 counts
		// as 1.
		enemyT = Math.min(10, level + random.nextInt(4));
		modifiers = MODIFIERS[random.nextInt(MODIFIERS.length)];
		x = 20 + random.nextInt(360);
		y = -100;
	}

	/**
	 * 一架敌机已出现
	 */
	public void decrement() {
		if (remain > 0) {
			remain--;
		}
	}

	public int getEnemyT() {
		return enemyT;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}

	public String getModifiers() {
		return modifiers;
	}

	public int getPrize() {
		return prize;
	}
}
