/*
 * Builds game objects from integer type codes: enemies, ships, maps, bosses, role bullets, enemy
 * bullets, explosions, Prize objects and roles. It also holds the enemy schedule lists. On
 * construction it creates four empty lists and passes itself to GameParameter, which parses the
 * XML asset named by pTmp[0] through a SAX handler. The bullet, explosion and Prize factories
 * attach each new object to the game scene's child scene, while getEnemy and getRole return
 * unattached objects. reset copies the original lists into the current ones.
 */
package com.mivonor.pacific.data;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.bullet.enemy.BigBullet;
import com.mivonor.pacific.bullet.enemy.EnemyBullet;
import com.mivonor.pacific.bullet.role.RoleBullet;
import com.mivonor.pacific.enemy.AnimatedEnemy;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.enemy.boss.Boss1;
import com.mivonor.pacific.enemy.boss.Boss2;
import com.mivonor.pacific.enemy.boss.Boss3;
import com.mivonor.pacific.enemy.boss.Boss4;
import com.mivonor.pacific.enemy.boss.Boss5;
import com.mivonor.pacific.enemy.boss.Boss6;
import com.mivonor.pacific.enemy.boss.Boss7;
import com.mivonor.pacific.enemy.boss.Boss8;
import com.mivonor.pacific.enemy.boss.Maps1;
import com.mivonor.pacific.enemy.boss.Maps2;
import com.mivonor.pacific.enemy.boss.Maps3;
import com.mivonor.pacific.enemy.boss.Maps4;
import com.mivonor.pacific.enemy.boss.Maps5;
import com.mivonor.pacific.enemy.boss.Maps6;
import com.mivonor.pacific.enemy.boss.Maps7;
import com.mivonor.pacific.enemy.boss.Ship1;
import com.mivonor.pacific.enemy.boss.Ship2;
import com.mivonor.pacific.enemy.boss.Ship3;
import com.mivonor.pacific.enemy.boss.Ship4;
import com.mivonor.pacific.enemy.boss.Ship5;
import com.mivonor.pacific.enemy.boss.Ship6;
import com.mivonor.pacific.enemy.parts.Ship20;
import com.mivonor.pacific.enemy.parts.Ship21;
import com.mivonor.pacific.explode.Explode;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.prize.Prize;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.role.Role1;
import com.mivonor.pacific.role.Role2;
import com.mivonor.pacific.role.Role3;
import com.mivonor.pacific.role.Role4;
import com.mivonor.pacific.role.Role5;
import com.mivonor.pacific.role.Role6;
import com.mivonor.pacific.scene.GameScene;
import com.mivonor.pacific.scene.HelpScene;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.shape.RectangularShape;

public class GameControler {
	/**
	 * reset copies from the original lists into the current ones, so the originals serve as the
	 * source and the current lists as working copies.
	 */
	private List<EnemyInfo> originalEmenyReadList;
	private List<EnemyInfo> currentEmenyReadyList;
	
	private List<IEnemyAction> originalEmenyList;
	private List<IEnemyAction> currentEmenyList;
	
	/**
	 * pTmp[0] names the XML asset read by GameParameter and also sets the value passed to every
	 * EnemyBullet.
	 */
	private int pTmp[];
	
	
	private GameScene mGameScene;
	private MyGame mContext;
	
	
	/**
	 * The lists must exist before initPool runs, because the parser receives this controller
	 * during construction and may reach the lists through its getters.
	 */
	public GameControler(MyGame pContext, GameScene pScene, int[] pTmp){
		mContext = pContext;
		mGameScene = pScene;
		this.pTmp = pTmp;
		
		originalEmenyReadList = new ArrayList<EnemyInfo>();
    	currentEmenyReadyList = new ArrayList<EnemyInfo>();
    	originalEmenyList = new ArrayList<IEnemyAction>();
    	currentEmenyList = new ArrayList<IEnemyAction>();
    	
		initPool();
		
	}

	/**
	 * Help-screen variant: mGameScene stays null, and the factories still reach the scene through
	 * mContext.getGameScene().
	 */
	public GameControler(MyGame pContext, HelpScene pScene, int[] pTmp){
		mContext = pContext;
		this.pTmp = pTmp;
		
		originalEmenyReadList = new ArrayList<EnemyInfo>();
    	currentEmenyReadyList = new ArrayList<EnemyInfo>();
    	originalEmenyList = new ArrayList<IEnemyAction>();
    	currentEmenyList = new ArrayList<IEnemyAction>();
    	
		initPool();
		
	}
	
	/**
	 * Parsing finishes before the constructor returns. On a read or parse error GameParameter only
	 * logs, so the lists keep whatever was added before the failure.
	 */
	private void initPool(){
		GameParameter mGameParameter = new GameParameter();
		mGameParameter.init(this);
		
	}
	
	public int[] getpTmp(){
		return pTmp;
	}

	/**
	 * Returns the live list, not a copy, so callers that add or remove entries change the
	 * controller's state.
	 */
	public List<EnemyInfo> getCurrentEmenyReadyList(){
		return currentEmenyReadyList;
	}
	
	public List<EnemyInfo> getOriginalEmenyReadyList(){
		return originalEmenyReadList;
	}
	
	public List<IEnemyAction> getCurrentEmenyList(){
		return currentEmenyList;
	}
	
	public List<IEnemyAction> getOriginalEmenyList(){
		return originalEmenyList;
	}
	
	public void getEmeny(){
		
	}
	
	public void getBullet(){
		
	}

	//构建 敌机
	public IEnemyAction getEnemy(int type){
		// Codes 1 to 14 build AnimatedEnemy instances parked off-screen at (-100, -100), each with
		// its own two-row int table and two further numbers. Codes 61 to 66, 90 and 91 build ships
		// at (0, -20). Codes 101 to 107 build map objects at differing negative y. Codes 1001 to
		// 1008 build bosses at x 300. None is attached to a scene here.
		IEnemyAction mEnemyAction = null;
		switch (type) {
		case 1:
			int[][] ENEMY_LIFE_CD1 = {{4, 40, 74, 15},{37, 0, 10, 60}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD1, 3, 4, type);
			break;
		case 2:
			int[][] ENEMY_LIFE_CD2 = {{6, 43, 87, 13},{45, 3, 10, 62}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD2, 5, 6, type);
			break;
		case 3:
			int[][] ENEMY_LIFE_CD3 = {{8, 48, 71, 14},{39, 3, 11, 69}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD3, 10, 9, type);
			break;
		case 4:
			int[][] ENEMY_LIFE_CD4 = {{5, 48, 75, 15},{35, 3, 10, 62}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD4, 10, 11, type);
			break;
		case 5:
			int[][] ENEMY_LIFE_CD5 = {{10, 46, 70, 19},{29, 6, 29, 69}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD5, 15, 12, type);
			break;
		case 6:
			int[][] ENEMY_LIFE_CD6 = {{9, 49, 101, 16},{52, 3, 13, 72}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD6, 20, 10, type);
			break;
		case 7:
			int[][] ENEMY_LIFE_CD7 = {{8, 46, 72, 15},{38, 6, 12, 67}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD7, 25, 10, type);
			break;
		case 8:
			int[][] ENEMY_LIFE_CD8 = {{8, 65, 88, 15},{30, 5, 45, 74}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD8, 25, 10, type);
			break;
		case 9:
			int[][] ENEMY_LIFE_CD9 = {{12, 94, 170, 24},{88, 14, 19, 109}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD9, 35, 10, type);
			break;	
		case 10:
			int[][] ENEMY_LIFE_CD10 = {{0, 15, 82, 14},{23, 17, 40, 22}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD10, 35, 15, type);
			break;	
		case 11:
			int[][] ENEMY_LIFE_CD11 = {{5, 11, 74, 12},{36, 4, 13, 63}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD11, 35, 15, type);
			break;	
		case 12:
			int[][] ENEMY_LIFE_CD12 = {{5, 5, 85, 16},{38, 0, 17, 68}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD12, 35, 15, type);
			break;	
		case 13:
			int[][] ENEMY_LIFE_CD13 = {{3, 32, 151, 22},{71, 3, 15, 117}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD13, 25, 15, type);
			break;	
		case 14:
			int[][] ENEMY_LIFE_CD14 = {{2, 28, 165, 22},{74, 2, 19, 122}};
			mEnemyAction  = new AnimatedEnemy(-100, -100, ENEMY_LIFE_CD14, 28, 15, type);
			break;		
			
		case 61:
			mEnemyAction  = new Ship1(0, -20);
			break;
			
		case 62:
			mEnemyAction  = new Ship2(0, -20);
			break;	
		case 63:
			mEnemyAction  = new Ship3(0, -20);
			break;	
		case 64:
			mEnemyAction  = new Ship4(0, -20);
			break;		
		case 65:
			mEnemyAction  = new Ship5(0, -20);
			break;
		case 66:
			mEnemyAction  = new Ship6(0, -20);
			break;	
			
		case 90:
			mEnemyAction  = new Ship20(0, -20);
			break;	
			
		case 91:
			mEnemyAction  = new Ship21(0, -20);
			break;	
			
		case 101:
			mEnemyAction  = new Maps1(0, -2040, "map1L1");
			break;	
		case 102:
			mEnemyAction  = new Maps2(0, -4080, "map2L1");
			break;	
		case 103:
			mEnemyAction  = new Maps3(0, -3060, "map3L1");
			break;	
		case 104:
			mEnemyAction  = new Maps4(0, -4080, "map4L1");
			break;	
		case 105:
			mEnemyAction  = new Maps5(0, -4080, "map5L1");
			break;	
		case 106:
			mEnemyAction  = new Maps6(0, -2040, "map6L1");
			break;	
		case 107:
			mEnemyAction  = new Maps7(0, -4618, "map7L1");
			break;	
			
		case 1001:
			mEnemyAction  = new Boss1(300, -1000);
			break;
		case 1002:
			mEnemyAction  = new Boss2(300, -500);
			break;
		case 1003:
			mEnemyAction  = new Boss3(300, -500);
			break;
		case 1004:
			mEnemyAction  = new Boss4(300, -500);
			break;
		case 1005:
			mEnemyAction  = new Boss5(300, -500);
			break;
		case 1006:
			mEnemyAction  = new Boss6(300, -500);
			break;
			case 1007:
				mEnemyAction  = new Boss7(300, -500);
				break;
			case 1008:
				mEnemyAction  = new Boss8(300, -500);
				break;
		// Any other code, including 0 or a negative one, still yields an AnimatedEnemy at (0,
		// -1000) with a one-row table and type 1, so this method never returns null.
		default:
			int[][] ENEMY_LIFE_CD0 = {{0, 0, 50, 50}};
			mEnemyAction  = new AnimatedEnemy(0, -1000, ENEMY_LIFE_CD0, 3, 20, 1);
			break;
		}

		return mEnemyAction;
	}
	
	//构建子弹
	public Bullet getRoleBullet(int type){
		// Only codes 50, 51, 52 and 81 yield a RoleBullet, and these differ only in texture name.
		// Any other code returns null and attaches nothing, so callers must check for null.
		Bullet bullet = null;
		switch (type) {
		case 50:
			bullet = new RoleBullet(0, 0,"bulletR1");
			break;
		case 51:
			bullet = new RoleBullet(0, 0,"bulletR2");
			break;	
		case 52:
			bullet = new RoleBullet(0, 0,"bulletR3");
			break;
		case 81:
			bullet = new RoleBullet(0, 0,"bulletE11");
			break;
		default:
			break;}
		if (bullet != null) {
			mContext.getGameScene()
			.getChildScene()
			.attachChild(bullet);
		}
		return bullet;
	}
	
	public EnemyBullet getEnemyBullet(int type){
		EnemyBullet bullet = null;
		// Every enemy bullet gets pTmp[0] + 2, e.g. 5 when pTmp[0] is 3, so this argument follows
		// the loaded asset number. The type argument passes through unchanged.
		bullet = new EnemyBullet(0, 0, type, pTmp[0]+2, 300);
		if (bullet != null) {
			mContext.getGameScene()
			.getChildScene()
			.attachChild(bullet);
		}
		return bullet;
	}
	
	public EnemyBullet getBigBullet(int type,int pType){
		EnemyBullet bullet = null;
		// Returned through the EnemyBullet type. Both type codes pass straight through, alongside
		// the fixed values 10 and 300.
		bullet = new BigBullet(0, 0, type, pType, 10, 300);
		if (bullet != null) {
			mContext.getGameScene()
			.getChildScene()
			.attachChild(bullet);
		}
		return bullet;
	}
	
	//构建爆炸
	public IExplode getExplode(int big){
		// Only big == 1 scales the explosion to 0.2; any other value keeps the default scale. The
		// cast below throws ClassCastException if the IExplode implementation is not a
		// RectangularShape.
		IExplode mExplode = new Explode();
		if (big == 1) {
			mExplode.setScaf(0.2f);
		}
		mContext.getGameScene()
		.getChildScene()
		.attachChild((RectangularShape)mExplode);
		return mExplode;
	}
	
	public IEnemyAction getObject(int type){
		IEnemyAction object = null;
		// Codes 10001 to 10005 all build a Prize that carries the same code. Anything else returns
		// null without touching the scene.
		switch (type) {
		case 10001:
			object = new Prize(0, 0, type);
			break;	
		case 10002:
			object = new Prize(0, 0, type);
			break;	
		case 10003:
			object = new Prize(0, 0, type);
			break;
		case 10004:
			object = new Prize(0, 0, type);
			break;
		case 10005:
			object = new Prize(0, 0, type);
			break;
		default:
			break;}
		if (object != null) {
			mContext.getGameScene()
			.getChildScene()
			.attachChild((RectangularShape)object);
		}
		return object;
	}
	
	public void recoveryBullet(Bullet bullet){
	}
	
	public void recoveryObject(IEnemyAction object){
	}
	
	public void recoveryExplode(IExplode explode){
		
	}
	public Role getRole(int type){
		Role role;
		// Role type n reads row n - 1 of Constant.planeData for its three numeric arguments, e.g.
		// type 4 reads planeData[3]. Unknown types fall back to Role1 with the fixed values 30,
		// 400 and 0.
		switch (type) {
		case 1:
			role = new Role1(0, 0, "role1",Constant.planeData[0][0],Constant.planeData[0][1],Constant.planeData[0][2]); 
			break;
		case 2:
			role = new Role2(0, 0, "role2",Constant.planeData[1][0],Constant.planeData[1][1],Constant.planeData[1][2]); 
			break;
		case 3:
			role = new Role3(0, 0, "role3",Constant.planeData[2][0],Constant.planeData[2][1],Constant.planeData[2][2]); 
			break;
		case 4:
			role = new Role4(0, 0, "role4",Constant.planeData[3][0],Constant.planeData[3][1],Constant.planeData[3][2]); 
			break;
		case 5:
			role = new Role5(0, 0, "role5",Constant.planeData[4][0],Constant.planeData[4][1],Constant.planeData[4][2]); 
			break;
		case 6:
			role = new Role6(0, 0, "role6",Constant.planeData[5][0],Constant.planeData[5][1],Constant.planeData[5][2]); 
			break;
		default:
			role = new Role1(0, 0, "role1",30,400,0); 
			break;
		}
		
		return role;
	}
	
	

	
	/**
	 * The current lists are not cleared first, so each call appends another full copy of the
	 * originals, and a caller that has not emptied them gets duplicates. Each original enemy is
	 * detached from its former parent with setParent(null). The cast throws if an entry is not an
	 * IEntity.
	 */
	public void reset(){
		for (int i = 0; i < originalEmenyReadList.size(); i++) {
			currentEmenyReadyList.add(originalEmenyReadList.get(i));
		}
		for (int i = 0; i < originalEmenyList.size(); i++) {
			((IEntity)originalEmenyList.get(i)).setParent(null);
			currentEmenyList.add(originalEmenyList.get(i));
		}
	}
}
