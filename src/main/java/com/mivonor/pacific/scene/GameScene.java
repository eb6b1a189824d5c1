/*
 * Runs one level of the vertical shooter on an engine scene: the constructor builds the scene and
 * starts a background thread that moves the player's plane, initHUD then creates the controller,
 * the four object lists, the background and the music, and startGame places the plane. While game
 * is true, each engine frame calls runlogic, which runs collision checks, shooting, bullet
 * movement, bomb damage, spawning, recovery of finished objects, background scrolling and enemy
 * updates, in that order. The enemy, explosion and bullet lists are shared with other classes
 * through getters. pause and goonGame stop and resume the frame logic, while replay and nextPlay
 * clear every list and either rebuild this level or hand pTmp on.
 */
package com.mivonor.pacific.scene;

import android.util.Log;
import android.view.KeyEvent;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.bullet.enemy.EnemyBullet;
import com.mivonor.pacific.data.EnemyInfo;
import com.mivonor.pacific.data.GameControler;
import com.mivonor.pacific.data.Share;
import com.mivonor.pacific.enemy.IEnemyAction;
import com.mivonor.pacific.enemy.boss.Maps7;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.role.Helper;
import com.mivonor.pacific.role.Role;
import com.mivonor.pacific.scene.props.EnemyProduce;
import com.mivonor.pacific.util.SceneCallBack;
import com.obdeto.engine.entity.scene.SingleScreenScene;
import com.obdeto.engine.entity.sprite.PackerSprite;
import com.obdeto.engine.entity.view.ViewGroupEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.anddev.andengine.audio.music.Music;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.RectangularShape;
import org.anddev.andengine.entity.util.FPSLogger;
import org.anddev.andengine.input.touch.TouchEvent;
import org.anddev.andengine.util.modifier.IModifier;

public class GameScene implements Scene.IOnSceneTouchListener
{
    /**
     * Grows by one for each spawn attempt in the spawn methods, including scripted attempts whose
     * enemy object was null.
     */
    private int              allEnemyCount;
    private float            addnum;
    private float            gameTime;                    // 游戏时间
    /**
     * Set at the end of runlogic to the step it was given, which is the fixed mSecondsElapsed, not
     * a clock reading.
     */
    public float             currentTimeMillis;
    private Music            bgMusic, bossMusic;
    /**
     * Inverted switch: true turns the enemy-bullet-versus-plane check off.
     */
    public boolean           checkEmenyGunAndRole;        // 是否进行战机与敌机子弹检测
    /**
     * Background thread from startRunThread that moves the plane and its helpers apart from the
     * engine's update thread.
     */
    public Thread            runThread;

    public SingleScreenScene childScene;
    private GameControler    mGameControler;

    private FPSLogger        fpsLogger              = new FPSLogger();

    private ViewGroupEntity  viewS;               // 背景1
    private ViewGroupEntity  viewE, viewM, viewR; // 背景

    /**
     * These four lists are the live sets the frame logic iterates; removals go through the
     * recovery methods or the hit checks, which step the index back after removing.
     */
    private ArrayList<IExplode>   explodeList;
    private ArrayList<IEnemyAction>   emenyList;
    private ArrayList<Bullet>    roleBulletList;
    private ArrayList<EnemyBullet> emenyBulletList;
    private boolean          isActivity;
    private EnemyProduce     ep;
    public boolean           isCheckEmenyAndRole    = true;  // 是否同时进行英雄与敌机碰撞检测

    private Role             role;                        // 英雄

    public MyHUD             mMyHUD = null;
    /**
     * Level parameters shared by reference with the HUD and controller: index 0 picks the
     * background, the boss map and the music key and is incremented by nextPlay, index 1 carries
     * the fire level between levels.
     */
    private int[]            pTmp;
    private int              typeRole;
    public boolean           isCheck;
    public boolean           isTouchAble;                 // 是否检测
    public boolean           isFirst;
    /**
     * Volatile because runThread reads it while the engine and UI threads write it; it gates both
     * runlogic and the plane movement.
     */
    public volatile boolean  game                   = false;
    public boolean           isPlaying;
    /**
     * runThread keeps looping until this becomes true.
     */
    public volatile boolean  dead                   = false;
    /**
     * Fixed time step used instead of the engine's frame delta, both by runlogic and by runThread,
     * so game speed follows the frame rate: 55 frames add about 1.0004 s.
     */
    private float            mSecondsElapsed        = 0.018188477f;
    /**
     * Loaded from Share in the constructor and written back in pause and savaDate.
     */
    private int              oil                    = 0;
    /**
     * Starts at 10 and is recomputed from alltime in updateGameTime.
     */
    private int              distance               = 10;
    /**
     * Scroll speed per second of step: one frame moves the tiles 100 × 0.018188477 ≈ 1.82 units.
     */
    private float            bgSpeed                = 100f;
    public boolean           isUpdateGameTime;            // 是否更新游戏时间
    /**
     * When true, levelFinish ends the level; setOil clears it whenever oil is positive.
     */
    private boolean          disOil;
    /**
     * Inverted switch: true turns the player-bullet-versus-enemy check off.
     */
    public boolean           isCheckROleGunAndEmeny;      // 是否进行子弹与敌机同时检测
    public boolean           isYeildThreadHavaRun;

    public boolean           pause;
    private Maps7            m7;
    private boolean          isBoss;
    private boolean          chang;
    /**
     * True for as long as the bomb plane's move modifier runs; runlogic then calls
     * makeBigExplosion every frame.
     */
    public boolean           makeBomb;
    private PackerSprite     bigPlane;
    /**
     * Accumulates step time so bomb damage is applied once per 0.5 s instead of every frame.
     */
    private float            explosionTime;
    /**
     * Last touch position, used to turn drag events into per-event movement deltas.
     */
    private float            x1, y1;
    /**
     * Unlike gameTime, this is never reset by startGame or setGameTime, so distance keeps growing
     * across the level.
     */
    private float            alltime;
    private MyGame           mContext;
    private SceneCallBack    mSceneCallBack;
    /**
     * Both are incremented together in onEmenyDeath and zeroed in resetCount.
     */
    private int              point, kill;
    private boolean          canUse;
    private PackerSprite     bg1, bg2, bg3;
    private int              fireState;


    /**
     * The HUD, controller, lists and background are not created here; initHUD must run before
     * startGame and before game becomes true, because runlogic and startGame use them.
     */
    public GameScene(MyGame context, SceneCallBack sceneCallBack, int[] ptmp)
    {
        mContext = context;
        mSceneCallBack = sceneCallBack;
        pTmp = ptmp;
        fireState = pTmp[1];

        // The scene must exist before the thread starts; the thread touches role only while game
        // is true, which keeps it off the still-null plane until startGame assigns one.
        initScene();
        initVibrate();
        startRunThread();

        oil = Share.getOil(mContext);

    }

    /**
     * 创建控制类
     */
    private void initGameControler()
    {
        mGameControler = new GameControler(mContext, this, pTmp);
        explodeList = new ArrayList<IExplode>();
        emenyList = new ArrayList<IEnemyAction>();
        roleBulletList = new ArrayList<Bullet>();
        emenyBulletList = new ArrayList<EnemyBullet>();
    }

    /**
     * 创建场景
     */
    private void initScene()
    {
        childScene = new SingleScreenScene()
        {
            @Override
            public boolean onKeyUp(int keyCode, KeyEvent event)
            {
                // Returning false leaves key-up events unconsumed, so they reach other handlers.
                return false;
            }

            @Override
            protected void onManagedUpdate(final float pSecondsElapsed)
            {
                super.onManagedUpdate(pSecondsElapsed);
                // Frame logic is skipped while game is false; the engine's pSecondsElapsed is
                // ignored in favour of the fixed step.
                if (game)
                {
                    runlogic(mSecondsElapsed);
                }
            }

            @Override
            public void onDestroy()
            {
                super.onDestroy();
                // Detaches any child scene when this scene is destroyed.
                childScene.clearChildScene();
            }
        };
        childScene.registerUpdateHandler(fpsLogger);
        childScene.setOnSceneTouchListener(this);
    }

    /**
     * The HUD is created and set on the camera only once; later calls reuse it and just reset it
     * with the current pTmp.
     */
    public void initHUD()
    {
        if (mMyHUD == null)
        {
            mMyHUD = new MyHUD(mContext, mSceneCallBack, pTmp);
            mContext.getCamera().setHUD(mMyHUD);
        }
        mMyHUD.setPtmp(pTmp);
        mMyHUD.myReset(true);
        // Must come before initBg, because initBg adds the level 7 boss map to emenyList, which
        // initGameControler creates.
        initGameControler();
        initBg();
        initMusic();
    }

    /**
     * Builds three background tiles that updateBg or updateBg2 later cycle, plus the viewS
     * container that holds scripted enemies.
     */
    public void initBg()
    {
        viewS = new ViewGroupEntity(0, 0, 480, 800);
        // Level 7 stacks three "map7L5" tiles 926 apart and puts a Maps7 at y -3986 in both viewS
        // and emenyList, so it scrolls, updates and collides like an enemy.
        if (pTmp[0] == 7)
        {
            bg1 = new PackerSprite(0, 0, "map7L5");
            bg2 = new PackerSprite(0, 926, "map7L5");
            bg3 = new PackerSprite(0, 1852, "map7L5");

            m7 = new Maps7(0, -3986, "map7L1");
            viewS.attachChild(m7);
            emenyList.add(m7);
        }
        else
        {
            // Other levels use three "waterBg" tiles 512 apart.
            bg1 = new PackerSprite(0, 0, "waterBg");
            bg2 = new PackerSprite(0, 512, "waterBg");
            bg3 = new PackerSprite(0, 1024, "waterBg");

        }
        try
        {
            // Tile widths are scaled by Constant.RX from the 480-wide layout.
            bg1.setWidth(Constant.RX * 480);
            childScene.attachChild(bg1);
            bg2.setWidth(Constant.RX * 480);
            childScene.attachChild(bg2);
            bg3.setWidth(Constant.RX * 480);
            childScene.attachChild(bg3);

            // The random-enemy source starts active with a zero gap time.
            ep = new EnemyProduce(pTmp);
            ep.isActivity = true;
            ep.gapsTime = 0;
            // Attached after the tiles, so the engine draws viewS and its enemies above the
            // background.
            childScene.attachChild(viewS);
        }
        catch (Exception e)
        {
            Log.d("tag", "bei jing" + e);
        }
    }

    /**
     * Puts the tiles back at the level 7 spacing and adds a new Maps7 to viewS and the enemy list.
     */
    public void setBg()
    {
        bg1.setPosition(0, 0);
        bg2.setPosition(0, 926);
        bg3.setPosition(0, 1852);

        m7 = new Maps7(0, -3986, "map7L1");
        viewS.attachChild(m7);
        emenyList.add(m7);

    }

    @Override
    public boolean onSceneTouchEvent(final Scene pScene, final TouchEvent pSceneTouchEvent)
    {
        // Touches are always consumed (true is returned) but only move the plane while isTouchAble
        // is set.
        if (isTouchAble)
        {
            if (pSceneTouchEvent.isActionDown())
            {
                x1 = pSceneTouchEvent.getX();
                y1 = pSceneTouchEvent.getY();
            }
            if (pSceneTouchEvent.isActionMove())
            {
                // On a move, xPos and yPos hold the change since the last event, not a position:
                // down at (100,200) then move to (110,195) gives xPos 10 and yPos -5.
                role.xPos = pSceneTouchEvent.getX() - x1;
                role.yPos = pSceneTouchEvent.getY() - y1;
                x1 = pSceneTouchEvent.getX();
                y1 = pSceneTouchEvent.getY();
                role.down = true;
            }
            if (pSceneTouchEvent.isActionUp())
            {
                // On release the plane stops, and xPos and yPos get the absolute release point
                // with down cleared.
                role.setVelocityX(0);
                role.setVelocityY(0);
                role.xPos = pSceneTouchEvent.getX();
                role.yPos = pSceneTouchEvent.getY();
                role.down = false;
            }
        }
        return true;
    }

    /**
     * Order matters: hits are resolved before anything moves this frame, then objects shoot and
     * move, and the recovery passes remove finished objects before the enemies are updated.
     */
    private void runlogic(float pSecondsElapsed)
    {
        // 游戏时间
        if (isUpdateGameTime)
        {
            updateGameTime(pSecondsElapsed);

        }
        // 战机和敌机,敌机子弹检测
        if (isCheck)
        {
            if (isCheckEmenyAndRole)
            {
                checkEmenyAndRole();
            }
            if (!isCheckROleGunAndEmeny)
            {
                checkRoleBulletAndEmeny();
            }
            // Enemy bullets are not tested while the plane is invincible.
            if (!checkEmenyGunAndRole && !role.isInvincible())
            {
                checkEmenyGunAndRole();
            }
        }
        // 敌机炮弹与战机
        if (isUpdateGameTime)
        {
            // Enemies shoot only while game time is running.
            for (int i = 0; i < emenyList.size(); i++)
            {
                IEnemyAction emeny = emenyList.get(i);
                emeny.shoot();
            }
        }

        if (role.isFire)
        {
            role.shoot();
        }

        for (int i = 0; i < emenyBulletList.size(); i++)
        {
            emenyBulletList.get(i).move(pSecondsElapsed);
        }
        for (int i = 0; i < roleBulletList.size(); i++)
        {
            roleBulletList.get(i).move(pSecondsElapsed);
        }
        if (makeBomb)
        {
            makeBigExplosion(Constant.BOMBHURT, pSecondsElapsed);
        }
        if (isUpdateGameTime)
        {
            emenyAppear2(pSecondsElapsed);// 敌机生成
        }
        emenyRecovery(); // 敌机回收
        recoveryRoleGun(); // 战机子弹回收
        recoveryEmenyBullet(); // 敌机子弹回收
        explodeRecovery();// 爆炸回收
        // Level 7 uses the wrap rule for its 926-spaced tiles.
        if (pTmp[0] == 7)
        {
            updateBg2(pSecondsElapsed);
        }
        else
        {
            updateBg(pSecondsElapsed);

        }
        updateEmeny(pSecondsElapsed);// 敌机移动
        currentTimeMillis = pSecondsElapsed;
    }

    // 启动战机移动线程
    private void startRunThread()
    {
        // Moves the plane and its helpers roughly every 16 ms using the same fixed step, at the
        // same time as the engine thread reads the plane in runlogic.
        runThread = new Thread()
        {
            @Override
            public void run()
            {
                while (!dead)
                { // 主循环
                    if (game)
                    {
                        // 我方战机移动
                        role.move(mSecondsElapsed);
                        role.doUpdate();
                        // Helpers are moved only when both exist.
                        if (role.getHelper1() != null && role.getHelper2() != null)
                        {
                            role.getHelper1().move(mSecondsElapsed);
                            role.getHelper2().move(mSecondsElapsed);
                        }
                        try
                        {
                            sleep(16);
                        }
                        catch (InterruptedException e)
                        {
                            e.printStackTrace();
                        }
                    }
                }
            }
        };
        runThread.start();
    }

    private void runRole()
    {

    }

    public int getOil()
    {
        return oil;
    }

    public int getDistance()
    {

        return distance;
    }

    /**
     * Any positive amount clears disOil, so levelFinish will no longer end the level.
     */
    public void setOil(int num)
    {
        oil = num;
        if (oil > 0)
        {
            disOil = false;
        }
    }

    /**
     * Runs once per disOil being set: it stops game time, shows the HUD's end screen with false,
     * and clears the flag.
     */
    public void levelFinish()
    {
        if (disOil)
        {
            isUpdateGameTime = false;
            mMyHUD.playOver(false);
            disOil = false;

        }
    }

    /**
     * distance is 10 plus alltime × SPEED truncated to int.
     */
    private void updateGameTime(float pSecondsElapsed)
    {
        gameTime += pSecondsElapsed;
        alltime += pSecondsElapsed;
        distance = 10 + (int) (alltime * Constant.SPEED);
    }

    public void setActivity(boolean isActivity)
    {
        this.isActivity = isActivity;
    }

    /**
     * Spawn timing compares against gameTime, so changing it shifts when scripted enemies appear.
     */
    public void setGameTime(float times)
    {
        this.gameTime = times;
    }

    /**
     * 我方战机与敌机碰撞检测
     */
    private void checkEmenyAndRole()
    {
        if (!role.isInvincible())
        {
            for (int i = 0; i < emenyList.size(); i++)
            {
                IEnemyAction object = emenyList.get(i);
                if (mContext.mCamera.isRectangularShapeVisible((RectangularShape) object)
                        && object.collideWithRole(role))
                {
                    if (object.isDeath())
                    {
                        onEmenyDeath(object);
                        childScene.detachChild((RectangularShape) object);
                    }
                    // The HUD is refreshed on every collision, whether or not the enemy died.
                    updateStatu();

                }
            }
        }
        else
        {
            for (int i = 0; i < emenyList.size(); i++)
            {
                IEnemyAction object = emenyList.get(i);
                if (object.getEmenyType() <= 10006
                        && mContext.mCamera.isRectangularShapeVisible((RectangularShape) object)
                        && object.collideWithRole(role))
                {
                    if (object.isDeath())
                    {
                        onEmenyDeath(object);
                        childScene.detachChild((RectangularShape) object);
                    }
                    updateStatu();
                }
            }
        }
    }

    /**
     * 我方子弹与敌机碰撞检测
     */
    public void checkRoleBulletAndEmeny()
    {
        for (int i = roleBulletList.size() - 1; i >= 0; i--)
        {
            Bullet bullet = roleBulletList.get(i);
            checkRoleGunAndEmenyDetail(bullet);
        }
    }

    /**
     * Enemies above or level with the bullet (getYEx not greater than its Y) are the only ones
     * given the full collision test; the first hit uses up the bullet and ends the loop, so one
     * bullet damages at most one enemy.
     */
    private void checkRoleGunAndEmenyDetail(Bullet bullet)
    {
        for (int j = emenyList.size() - 1; j >= 0; j--)
        {
            IEnemyAction object = emenyList.get(j);

            if (object.getYEx() <= bullet.getY() && object.collisionWithRoleGun(bullet))
            {
                // Blood drops by the bullet's damage: 30 blood hit for 12 leaves 18.
                object.setBlood(object.getBlood() - bullet.getDamage());
                object.onCollisionWithRoleGun();
                bullet.onHit();
                roleBulletList.remove(bullet);
                childScene.detachChild(bullet);
                if (object.isDeath())
                {
                    onEmenyDeath(object);
                    childScene.detachChild((RectangularShape) object);
                }
                updateStatu();
                break;
            }
        }
    }

    /**
     * Grants the prize and explosion, moves the enemy to (2000,2000) and stops its movement;
     * taking it out of emenyList is left to emenyRecovery.
     */
    public void onEmenyDeath(IEnemyAction object)
    {
        object.makePrize();
        object.makeExplode();
        object.setPositionEx(2000, 2000);
        point++;
        object.unRegisterMove();
        kill++;
    }

    /**
     * 敌机炮弹与我方碰撞检测
     */
    private void checkEmenyGunAndRole()
    {
        for (int i = 0; i < emenyBulletList.size(); i++)
        {
            EnemyBullet gun = emenyBulletList.get(i);
            if (gun.isVisible())
            {
                if (mContext.mCamera.isRectangularShapeVisible(gun) && gun.collideWithRole(role))
                {
                    gun.onHit();
                    emenyBulletList.remove(gun);
                    i--;
                    childScene.detachChild(gun);
                    updateStatu();
                }
            }
        }
    }

    /**
     * 敌人生成
     */
    private void emenyAppear()
    {
        for (int i = 0; i < mGameControler.getCurrentEmenyReadyList().size(); i++)
        {
            EnemyInfo emenyInfo = mGameControler.getCurrentEmenyReadyList().get(i);

            if (gameTime >= emenyInfo.getTiggerTime())
            {
                IEnemyAction object = mGameControler.getEnemy(emenyInfo.getEmenyType());
                if (emenyInfo.getEmenyBlood() != 0)
                {
                    object.setBlood(emenyInfo.getEmenyBlood());
                }
                if (object != null)
                {
                    emenyList.add(object);
                    object.move(emenyInfo.getX(), emenyInfo.getY(), emenyInfo.getModifierNum(), emenyInfo.getPrize());
                    mGameControler.getCurrentEmenyReadyList().remove(emenyInfo);
                    i--;
                }
                else
                {
                    Log.d("动态生成敌机", "敌机是空的");
                }
                allEnemyCount++;
            }
        }
    }

    /**
     * At most one scripted enemy spawns per frame, taken from the heads of the ready-info list and
     * the pre-built enemy list, which must stay aligned index for index; a null head stays in
     * place and is tried again next frame.
     */
    private void emenyAppear2(float pSecondsElapsed)
    {
        if (mGameControler.getCurrentEmenyReadyList().size() > 0)
        {
            EnemyInfo emenyInfo = mGameControler.getCurrentEmenyReadyList().get(0);
            if (gameTime >= emenyInfo.getTiggerTime())
            {
                IEnemyAction object = mGameControler.getCurrentEmenyList().get(0);

                if (object != null)
                {
                    // Scripted enemies go into viewS, while random ones below go straight into
                    // childScene.
                    viewS.attachChild((RectangularShape) object);
                    emenyList.add(object);
                    object.move(emenyInfo.getX(), emenyInfo.getY(), emenyInfo.getModifierNum(), emenyInfo.getPrize());
                    mGameControler.getCurrentEmenyReadyList().remove(0);
                    mGameControler.getCurrentEmenyList().remove(0);
                }
                allEnemyCount++;
            }
        }
        // 随机敌机
        if (ep.appearEnemy(pSecondsElapsed))
        {
            IEnemyAction object = mGameControler.getEnemy(ep.getEnemyT());
            if (object != null)
            {
                emenyList.add(object);
                childScene.attachChild((RectangularShape) object);
                object.move(ep.getX(), ep.getY(), ep.getModifiers(), ep.getPrize());
                ep.decrement();
            }
            else
            {
                Log.d("动态生成敌机", "敌机是空的");
            }
            allEnemyCount++;
        }
    }

    /**
     * 敌机回收
     */
    private void emenyRecovery()
    {
        for (int i = 0; i < emenyList.size(); i++)
        {
            IEnemyAction object = emenyList.get(i);
            if (object.isShoudRecovery())
            {
                if (object.getEmenyType() > 20)
                {
                    viewS.detachChild((RectangularShape) object);
                }
                childScene.detachChild((IEntity) object);
                emenyList.remove(object);
                i--;
            }
        }
    }

    /**
     * 爆炸回收
     */
    private void explodeRecovery()
    {
        for (int i = 0; i < explodeList.size(); i++)
        {
            IExplode explode = explodeList.get(i);
            if (explode.isShoudRecovery())
            {
                // The explosion is reset before being detached and dropped from the list.
                explode.setReplacement();
                childScene.detachChild((RectangularShape) explode);
                explodeList.remove(explode);
                i--;
            }

        }
    }

    /**
     * 我方子弹回收
     */

    private void recoveryRoleGun()
    {
        // Forward walk with the index stepped back after each removal so no element is skipped.
        for (int i = 0; i < roleBulletList.size(); i++)
        {
            Bullet bullet = roleBulletList.get(i);
            if (bullet.isShoudRecovery())
            {
                roleBulletList.remove(bullet);
                i--;
                childScene.detachChild(bullet);
            }
        }
    }

    /**
     * 敌机子弹回收
     */
    private void recoveryEmenyBullet()
    {
        for (int i = 0; i < emenyBulletList.size(); i++)
        {
            Bullet bullet = emenyBulletList.get(i);
            if (bullet.isShoudRecovery())
            {
                childScene.detachChild(bullet);
                emenyBulletList.remove(bullet);
                i--;
            }
        }
    }

    /**
     * 敌机动作
     */
    private void updateEmeny(float pSecondsElapsed)
    {
        // Runs after recovery, so only enemies still in the list are updated.
        for (int i = 0; i < emenyList.size(); i++)
        {
            IEnemyAction object = emenyList.get(i);
            object.doUpdate(pSecondsElapsed);
        }

    }

    /**
     * Places the selected plane but leaves game time off and does not set game; play starts when
     * goonGame or setUpdateGameTime turns these on.
     */
    public void startGame()
    {
        Log.d("s", "startgame");
        isPlaying = true;
        if (!isYeildThreadHavaRun)
        {
            yieldCpuTime();
        }
        isUpdateGameTime = false;

        resetCount();
        gameTime = 0;
        // The stored plane selection is zero-based, and the controller's role ids start at 1.
        int RoleID = Share.getSelectPlane(MyGame.getInstance()) + 1;
        Log.d("GAME,START", "msg:" + mGameControler);
        role = mGameControler.getRole(RoleID);
        typeRole = role.getType();
        childScene.attachChild(role);
        childScene.attachChild(role.getHelper1());
        childScene.attachChild(role.getHelper2());
        role.comeToStage();
        // Applies the fire level kept in fireState, which comes from pTmp[1] or from the previous
        // plane.
        role.setgradeFire(fireState);

    }

    /**
     * Only records that it ran; startGame checks the flag.
     */
    private void yieldCpuTime()
    {
        isYeildThreadHavaRun = true;
    }

    public void playBgMusice()
    {
        playMusic(isBoss);
    }

    private void resetCount()
    {
        kill = 0;
        point = 0;
    }

    /**
     * Oil and gold are saved on every call; the freeze happens only while game time runs and the
     * game is not already paused, and setting game false also halts the thread's plane movement.
     */
    public void pause()
    {
        Share.setOil(mContext, oil);
        Share.setGold(mContext, mMyHUD.gold);
        try
        {
            // Errors from stopping music are ignored so the save and freeze still happen.
            stopAllMusic();
        }
        catch (Exception e)
        {
        }
        if (isUpdateGameTime)
        {
            if (!pause)
            {
                childScene.setIgnoreUpdate(true);
                childScene.setTouchAreaBindingEnabled(false);
                mMyHUD.touchButtonBoard();
                pause = true;
                game = false;
            }
        }

    }

    /**
     * Resumes updates, touch areas and music, and swaps the plane if the stored selection changed
     * while paused.
     */
    public void goonGame()
    {
        if (oil > 300)
        {
            chang = false;
        }
        typeRole = Share.getSelectPlane(mContext) + 1;
        updateStatu();
        mMyHUD.refresh();
        childScene.setIgnoreUpdate(false);
        childScene.setTouchAreaBindingEnabled(true);
        if (typeRole != role.getType())
        {
            mContext.getGameScene().changeRole(typeRole);
        }

        pause = false;
        game = true;
        playMusic(isBoss);
    }

    private void initMusic()
    {
        // The track key depends on pTmp[0]: index 3 gives "bgMusic3".
        bgMusic = mContext.getmSoundLoader().gameMusicMap.get("bgMusic" + pTmp[0]);
        bossMusic = mContext.getmSoundLoader().gameMusicMap.get("boss");
    }

    /**
     * Needs initMusic first; pauses one of the two tracks and resumes the other.
     */
    public void playMusic(boolean isBoss)
    {
        this.isBoss = isBoss;
        if (this.isBoss)
        {
            bgMusic.pause();
            bossMusic.resume();
        }
        else
        {
            bossMusic.pause();
            bgMusic.resume();
        }
    }

    private void initVibrate()
    {
        // Vibration is enabled and used only when SHAKE_STATUS is false.
        if (!Constant.SHAKE_STATUS)
        {
            mContext.getEngine().enableVibrator(mContext);
        }
    }

    public void stopAllMusic()
    {
        if (bgMusic != null && bgMusic.isPlaying())
        {
            Log.v("pause", "bgMusicpause");
            bgMusic.pause();
        }
        if (bossMusic != null && bossMusic.isPlaying())
        {
            Log.v("pause", "bossMusicpause");
            bossMusic.pause();
        }
        if (mContext.getmSoundLoader().gameMusicMap.get("finalMusic") != null)
        {
            mContext.getmSoundLoader().gameMusicMap.get("finalMusic").pause();
        }
    }

    public void makeVibrate()
    {
        if (!Constant.SHAKE_STATUS)
        {
            mContext.getEngine().vibrate(100);
        }
    }

    /**
     * Three tiles scroll down by bgSpeed × step; a visible tile that reaches y 1000 is hidden and
     * placed 1020 above another tile, then shown again once above -1020. Example: bg1 at 1000.5
     * with bg3 at -10 moves to about -1028.2 and then -1026.4 this frame, and reappears after
     * about four more frames.
     */
    private void updateBg(float pSecondsElapsed)
    {
        if ((bg1.getY() >= 1000) && bg1.isVisible())
        {
            bg1.setPosition(bg1.getX(), bg3.getY() - 1020 + bgSpeed * pSecondsElapsed);
            bg1.setVisible(false);
        }
        if (bg1.getY() > -1024 + 4 && bg1.isVisible() == false)
        {
            bg1.setVisible(true);
        }
        bg1.setPosition(bg1.getX(), bg1.getY() + bgSpeed * pSecondsElapsed);
        if (bg2.getY() >= 1000 && bg2.isVisible())
        {
            bg2.setVisible(false);
            bg2.setPosition(bg1.getX(), bg1.getY() - 1020);
        }
        if (bg2.getY() > -1024 + 4 && bg2.isVisible() == false)
        {
            bg2.setVisible(true);
        }
        bg2.setPosition(bg2.getX(), bg2.getY() + bgSpeed * pSecondsElapsed);
        if (bg3.getY() >= 1000 && bg3.isVisible())
        {
            bg3.setVisible(false);
            bg3.setPosition(bg1.getX(), bg2.getY() - 1020);
        }
        // For bg3 the move happens before the reappear test, the reverse of bg1 and bg2.
        bg3.setPosition(bg3.getX(), bg3.getY() + bgSpeed * pSecondsElapsed);
        if (bg3.getY() > -1024 + 4 && bg3.isVisible() == false)
        {
            bg3.setVisible(true);
        }
    }

    /**
     * Same cycle as updateBg for the 926-spaced level 7 tiles, wrapping at 1024 and placing a tile
     * 1852 (two tile spacings) above another.
     */
    private void updateBg2(float pSecondsElapsed)
    {
        if ((bg1.getY() >= 1024) && bg1.isVisible())
        {
            bg1.setPosition(bg1.getX(), bg3.getY() - 1852 + bgSpeed * pSecondsElapsed);
            bg1.setVisible(false);
        }
        if (bg1.getY() > -1024 + 4 && bg1.isVisible() == false)
        {
            bg1.setVisible(true);
        }
        bg1.setPosition(bg1.getX(), bg1.getY() + bgSpeed * pSecondsElapsed);
        if (bg2.getY() >= 1024 && bg2.isVisible())
        {
            bg2.setVisible(false);
            bg2.setPosition(bg1.getX(), bg1.getY() - 1852);
        }
        if (bg2.getY() > -1024 + 4 && bg2.isVisible() == false)
        {
            bg2.setVisible(true);
        }
        bg2.setPosition(bg2.getX(), bg2.getY() + bgSpeed * pSecondsElapsed);
        if (bg3.getY() >= 1024 && bg3.isVisible())
        {
            bg3.setVisible(false);
            bg3.setPosition(bg1.getX(), bg2.getY() - 1852);
        }
        bg3.setPosition(bg3.getX(), bg3.getY() + bgSpeed * pSecondsElapsed);
        if (bg3.getY() > -1024 + 4 && bg3.isVisible() == false)
        {
            bg3.setVisible(true);
        }
    }

    public Role getRole()
    {
        return this.role;
    }

    public MyHUD getMyHUD()
    {
        return mMyHUD;
    }

    public boolean getCanUse()
    {
        return canUse;
    }

    public void setCanUse(boolean isUse)
    {
        canUse = isUse;
    }

    /**
     * The blood item restores full health; the bomb item launches the bomb plane.
     */
    public void UseProps(int propsID)
    {
        if (propsID == Share.ID_blood)
        {
            role.setCurrentBlood(role.getOriginalBlood());
        }
        else if (propsID == Share.ID_bomb)
        {
            PlayBigPlane();
        }
    }

    /**
     * The plane starts centred 100 below the bottom edge and rises to just above the top over 3 s;
     * makeBomb stays true for that whole run, and the sprite is detached when it ends.
     */
    private void PlayBigPlane()
    {
        bigPlane = new PackerSprite(Constant.CX, Constant.CY * 2 + 100, "bigPlane");
        bigPlane.setPosition(Constant.CX - (bigPlane.getWidth() / 2), Constant.CY * 2 + 100);
        childScene.attachChild(bigPlane);
        bigPlane.registerEntityModifier(new MoveYModifier(3, (Constant.CY * 2 + 100), -bigPlane.getHeight(),
                new IEntityModifier.IEntityModifierListener()
                {
                    @Override
                    public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem)
                    {
                        makeBomb = true;
                    }

                    @Override
                    public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem)
                    {
                        makeBomb = false;
                        childScene.detachChild(bigPlane);

                    }
                }));
    }

    /**
     * 大招爆炸
     */
    private void makeBigExplosion(int bombHurt, float time)
    {
        // With the fixed step, 0.5 s is reached on the 28th frame (28 × 0.018188477 ≈ 0.509), and
        // the counter then restarts from zero.
        explosionTime += time;
        if (explosionTime < 0.5)
        {
            return;
        }
        explosionTime = 0;
        for (int i = 0; i < getEnemyVector().size(); i++)
        {
            IEnemyAction object = getEnemyVector().get(i);
            // Only enemies in the camera with type up to 10000 take bomb damage.
            if (object.isInCamera() && object.getEmenyType() <= 10000)
            {
                object.setBlood(object.getBlood() - bombHurt);
                if (object.isDeath())
                {
                    onEmenyDeath(object);
                }
            }
        }
        for (int i = 0; i < getEmenyGunVector().size(); i++)
        {
            Bullet object = getEmenyGunVector().get(i);
            // Visible enemy bullets are moved to (2000,2000) rather than removed from the list.
            if (MyGame.getInstance().mCamera.isRectangularShapeVisible(object))
            {
                object.setPosition(2000, 2000);
            }
        }
        makeExplode();
    }

    /**
     * Plays the big explosion sound and adds four explosions at random points: x from 63 to 462
     * and y from 62 to 761, since abs of a remainder by 400 or 700 gives 0–399 or 0–699.
     */
    public void makeExplode()
    {
        Random random = new Random();
        MyGame.getInstance().getmSoundLoader().getGameSoundMap().get("Bigexplode").play();
        for (int i = 0; i < 4; i++)
        {
            IExplode explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(100);
            explode.move(63 + Math.abs(random.nextInt() % 400), 62 + Math.abs(random.nextInt() % 700));
            MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        }
    }

    public SingleScreenScene getChildScene()
    {
        return childScene;
    }

    public GameControler getGameControler()
    {
        return mGameControler;
    }

    public List<IExplode> getExplodeVector()
    {
        return explodeList;
    }

    public void updateStatu()
    {
        mMyHUD.doUpdate();
    }

    public List<Bullet> getRoleGunVector()
    {
        return roleBulletList;
    }

    public List<IEnemyAction> getEnemyVector()
    {
        return emenyList;
    }

    public List<EnemyBullet> getEmenyGunVector()
    {
        return emenyBulletList;
    }

    /**
     * Replaces only the controller; the object lists are left as they are.
     */
    public void resetControler()
    {
        mGameControler = new GameControler(mContext, this, pTmp);
    }

    /**
     * Restarts the current level: the fire level is kept, every list and attached entity is
     * cleared, and the background, controller and plane are rebuilt, with game left false until
     * play resumes.
     */
    public void replay()
    {
        fireState = role.getFireLevel();
        explodeList.removeAll(explodeList);
        emenyList.removeAll(emenyList);
        roleBulletList.removeAll(roleBulletList);
        emenyBulletList.removeAll(emenyBulletList);
        viewS.detachChildren();
        childScene.detachChildren();
        isUpdateGameTime = false;
        game = false;
        initBg();
        mGameControler = new GameControler(mContext, this, pTmp);
        startGame();
        role.setgradeFire(fireState);
        updateStatu();
    }

    /**
     * Advances to the following level by incrementing pTmp[0], storing the fire level in pTmp[1],
     * clearing everything and passing the same array to the callback.
     */
    public void nextPlay()
    {
        fireState = role.getFireLevel();
        pTmp[0] = pTmp[0] + 1;
        pTmp[1] = fireState;
        explodeList.removeAll(explodeList);
        emenyList.removeAll(emenyList);
        roleBulletList.removeAll(roleBulletList);
        emenyBulletList.removeAll(emenyBulletList);
        viewS.detachChildren();
        childScene.detachChildren();
        mSceneCallBack.Into(10, pTmp);
    }

    public ViewGroupEntity getViewS()
    {
        return viewS;
    }

    public void setUpdateGameTime(boolean b)
    {
        isUpdateGameTime = b;
    }

    public int getPoint()
    {
        return point;
    }

    /**
     * Health carries over as a fraction plus 10: 50 of 100 (0.5) on a plane with 200 maximum gives
     * 200 × 0.5 + 10 = 110. The old plane's helpers and fire level also pass to the new one.
     */
    public void changeRole(int type)
    {
        Helper h1 = role.getHelper1();
        Helper h2 = role.getHelper2();
        int firelevel = role.getFireLevel();
        float ratio = role.getCurrentBlood() / (float) role.getOriginalBlood();
        role.comeToLele();
        Role mrole = mGameControler.getRole(type);
        float currentBlood = mrole.getOriginalBlood() * ratio + 10f;
        mrole.setgradeFire(firelevel);
        childScene.attachChild(mrole);
        role = mrole;
        role.comeToStage();
        role.setHelper(h1, h2);
        role.setCurrentBlood((int) currentBlood);
    }

    public void setChangeRole(int type)
    {
        this.typeRole = type;
    }

    public EnemyProduce getEp()
    {
        return ep;
    }

    /**
     * Saves the same values as pause does, without stopping anything.
     */
    public void savaDate()
    {
        Share.setOil(mContext, oil);
        Share.setGold(mContext, mMyHUD.gold);
    }

}
