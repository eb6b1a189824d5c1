/*
 * Drives an enemy sprite through its life in the game scene: hidden rectangle colliders, a gun
 * list chosen by type, and movement from a named modifier supplied by a ModifierManager. move
 * places it and registers the modifier, setReady shows it, and doUpdate runs each frame to fade
 * the hit tint and park a dead enemy off-screen. isShoudRecovery reports when it has left the play
 * area or died, and resetStatu hides it and restores blood and guns for reuse. Damage comes
 * through collideWithRole, where both sides lose collision damage, and the tint from
 * onCollisionWithRoleGun; onEmenyDeath then spawns the prize and the explosion.
 */
package com.mivonor.pacific.enemy;

import com.mivonor.pacific.Constant;
import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.action.ModifierManager;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.Gun;
import com.mivonor.pacific.gun.enemy.EnemyGun;
import com.mivonor.pacific.gun.enemy.EnemyGun1;
import com.mivonor.pacific.role.Role;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;
import java.util.List;

import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.scene.Scene;
import org.anddev.andengine.entity.shape.IShape;
import org.anddev.andengine.entity.shape.Shape;
import org.anddev.andengine.entity.sprite.AnimatedSprite;
import org.anddev.andengine.entity.sprite.BaseSprite;

public class AnimatedEnemy extends PackerSprite implements IEnemyAction {

    /**
     * One hidden Rectangle for each row of rectangle, attached as a child so it moves with the
     * sprite; getBody returns the first.
     */
    protected Shape[] collider;// 碰撞体。
    /**
     * Each row holds the x, y, width and height of one collider in the sprite's local coordinates.
     */
    private int[][] rectangle;// 碰撞矩形。

    protected boolean isHurt;
    /**
     * Number of updates the hit tint lasts: 3 for the first hit, then 5, because doUpdate resets
     * it to 5.
     */
    protected int hurtCount = 3;

    protected List<EnemyGun> gunList;
    protected int gunCount;

    protected int currentBlood;
    protected int originalBlood;
    protected int collisionHurt;

    /**
     * Picks the texture "enemy" + type and the gun class; emenyType starts as a copy and can be
     * changed without touching either.
     */
    protected int type; // 敌机类型，更换敌机请修改此值！
    protected int emenyType; //记录敌机类型
    /**
     * Object id that makePrize spawns on death; 0 means no prize.
     */
    protected int prize; //奖励ID

    protected PackerSprite shadow;// 声明飞船阴影

    /**
     * Order matters: rectangle must be set before initCollision builds colliders, and type before
     * initShoot picks the gun. Blood is set last and the sprite is scaled to 0.6.
     */
    public AnimatedEnemy(float pX, float pY, int[][] Rect, int blood,
                         int hurt, int type) {
        super(pX, pY, "enemy" + type);
        setAutoUnloadBuffer(true);
        rectangle = Rect;
        this.type = type;
        emenyType = type; //记录敌机类型
        initCollision();
        initMove();
        initShadow();
        initShoot();
        originalBlood = blood;
        collisionHurt = hurt;
        initBlood(originalBlood);
        setScale(0.6f);
    }

    /**
     * type and emenyType stay 0 here, so initShoot gives a plain EnemyGun built with type 0, and
     * no scaling is applied.
     */
    public AnimatedEnemy(float pX, float pY, int[][] Rect, int blood,
                         int hurt, String enemy) {
        super(pX, pY, enemy);
        setAutoUnloadBuffer(true);
        rectangle = Rect;
        initCollision();
        initMove();
        initShadow();
        initShoot();
        originalBlood = blood;
        collisionHurt = hurt;
        initBlood(originalBlood);
    }

    /**
     * Base version creates no shadow and leaves it null, which is why the other methods check
     * shadow for null before using it.
     */
    protected void initShadow() {

    }

    public void attShadow(Scene scene) {
        // Needs a shadow created by a subclass's initShadow, since the base class leaves it null.
        scene.attachChild(shadow);
    }

    /**
     * 初始化武器。
     */
    protected void initShoot() {
        gunList = new ArrayList<EnemyGun>();
        // Types above 10 get EnemyGun1 (type 12 does), and the others get EnemyGun.
        if (type > 10) {
            EnemyGun gun = new EnemyGun1(this, type);
            gunList.add(gun);
        } else {
            EnemyGun gun = new EnemyGun(this, type);
            gunList.add(gun);
        }

    }

    @Override
    protected void onManagedUpdate(float pSecondsElapsed) {

        super.onManagedUpdate(pSecondsElapsed);
    }

    /**
     * 被击中效果
     */
    protected void showHitEffect() {
        // Darkens the sprite to 80% of each colour channel; disShowHitEffect restores full white.
        setColor(0.8f, 0.8f, 0.8f);
    }

    /**
     * 取消击中效果
     */
    protected void disShowHitEffect() {
        setColor(1.0f, 1.0f, 1.0f);
    }

    protected void initCollision() {
        collider = new Shape[rectangle.length];
        for (int i = 0; i < rectangle.length; i++) {
            Rectangle body = new Rectangle(rectangle[i][0], rectangle[i][1],
                    rectangle[i][2], rectangle[i][3]);
            body.setVisible(false);
            collider[i] = body;
            attachChild(body);
        }
    }

    @Override
    public void makeExplode() {
        // 爆炸发生。
        MyGame.getInstance().getmSoundLoader().gameSoundMap.get("explode").play();
        // The explosion is centred on the enemy: with the enemy at scene (100,200), size 60x40 and
        // an 80x80 explosion, it moves to (100-40+30, 200-40+20) = (90,180).
        IExplode explode = MyGame.getInstance().getGameScene()
                .getGameControler().getExplode(2);
        // When getExplode returns null, only the sound plays.
        if (explode != null) {
            float[] position = this.convertLocalToSceneCoordinates(0f, 0f);
            explode.move(position[0] - explode.getWidth() / 2f
                    + this.getWidth() / 2f, position[1] - explode.getHeight()
                    / 2f + this.getHeight() / 2f);
            MyGame.getInstance().getGameScene().getExplodeVector()
                    .add(explode);
        }
    }

    @Override
    public boolean collisionWithRoleGun(Bullet gun) {
        return gun.collidesWith(this);
    }

    private ModifierManager modifierManager;
    private IEntityModifier modifier;

    /**
     * Only the manager is created here; modifier stays null until move fetches one.
     */
    protected void initMove() {
        modifierManager = new ModifierManager(this);
    }

    @Override
    public boolean isDeath() {
        return currentBlood <= 0;
    }

    @Override
    public void resetStatu() {
        prize = 0;
        if (shadow != null) {
            shadow.setVisible(false);
            shadow.setIgnoreUpdate(true);
        }
        // Relies on move having set modifier at least once before this is called.
        modifier.reset();
        clearEntityModifiers();
        setRotation(0);
        setVisible(false);
        setIgnoreUpdate(true);
        // Blood returns to its original value, and prize was cleared above, so the next move must
        // supply a new prize.
        currentBlood = originalBlood;
        if (gunList != null) {
            for (int i = 0; i < gunList.size(); i++) {
                gunList.get(i).resetStatu();
            }
        }
    }

    @Override
    public int getEmenyType() {
        return emenyType;
    }

    public void setEmenyType(int emenyType) {
        this.emenyType = emenyType;
    }

    @Override
    public void setBlood(int blood) {
        this.currentBlood = blood;
    }

    @Override
    public void move(float x, float y, String modifierNum, int prize) {
        // A prize of 0 keeps the current one, so a call such as makePrize's move(..., null, 0)
        // leaves the spawned object's own prize in place.
        if (prize != 0) {
            this.prize = prize;
        }
        if (shadow != null) {
            shadow.setVisible(true);
            shadow.setIgnoreUpdate(false);
        }
        setPosition(x, y);
        modifier = modifierManager.getModifier(modifierNum);
        registerEntityModifier(modifier);
    }

    @Override
    public void setPositionEx(float x, float y) {
        setPosition(x, y);
    }

    @Override
    public float getXEx() {
        return getX();
    }

    @Override
    public float getYEx() {
        return getY();
    }

    @Override
    public boolean isShoudRecovery() {
        // Ready for reuse once it is within 100 of the bottom or right limit, more than 400 past
        // the left or top edge, or out of blood.
        return getY() >= Constant.BOTTOMY - 100
                || getX() >= Constant.RIGHTX - 100 || getX() <= -400
                || getY() <= -400 || currentBlood <= 0;
    }

    @Override
    public int getBlood() {
        return currentBlood;
    }

    public void initBlood(int blood) {
        originalBlood = blood;
        currentBlood = originalBlood;
    }

    /**
     * 敌机碰撞到role
     */
    @Override
    public boolean collideWithRole(Role role) {
        // Checks helper 1, then helper 2, then the role's bodies, and handles only the first
        // contact it finds; a helper counts only when its status is 2. Each side loses the other's
        // collision damage, and only the role gets onHurt.
        if (role.getHelper1().getStatu() == 2
                && collides(role.getHelper1().getBody())) {
            role.getHelper1().setCurrentBlood(
                    role.getHelper1().getCurrentBlood()
                            - this.getCollisionHurt());
            this.setBlood(this.getBlood()
                    - role.getHelper1().getCollisionHurt());
            onCollisionWithRoleGun();
            return true;
        } else if (role.getHelper2().getStatu() == 2
                && collides(role.getHelper2().getBody())) {
            role.getHelper2().setCurrentBlood(
                    role.getHelper2().getCurrentBlood()
                            - this.getCollisionHurt());
            this.setBlood(this.getBlood()
                    - role.getHelper2().getCollisionHurt());
            onCollisionWithRoleGun();
            return true;
        } else if (collides(role.getBody())) {
            role.setCurrentBlood(role.getCurrentBlood() - this.getCollisionHurt());
            this.setBlood(this.getBlood() - role.getCollisionHurt());
            onCollisionWithRoleGun();
            role.onHurt();
            return true;
        }
        return false;
    }

    /**
     * True as soon as any one of the given bodies overlaps this sprite.
     */
    protected boolean collides(List<IShape> bodys) {
        int mun = bodys.size();
        for (int i = 0; i < mun; i++) {
            IShape body = bodys.get(i);
            if (this.collidesWith(body)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void unRegisterMove() {
        this.clearEntityModifiers();
    }

    @Override
    public boolean isInCamera() {
        return MyGame.getInstance().getCamera()
                .isRectangularShapeVisible(this);
    }

    @Override
    public void shoot() {
        // Fires only while the sprite is visible in the camera, and each gun decides through
        // isFire whether it is ready.
        if (gunList != null && MyGame.getInstance().getCamera().isRectangularShapeVisible(this)) {
            for (int i = 0; i < gunList.size(); i++) {
                Gun gun = gunList.get(i);
                if (gun.isFire()) {
                    gun.shoot();
                }
            }
        }
    }

    @Override
    public int getCollisionHurt() {
        return collisionHurt;
    }

    @Override
    public void onCollisionWithRoleGun() {
        isHurt = true;
        showHitEffect();
    }

    @Override
    public void setReady() {
        setVisible(true);
        setIgnoreUpdate(false);
    }

    @Override
    public void makePrize() {
        // Asks the game controller for the prize object and moves it to this enemy's centre.
        if (prize != 0) {
            IEnemyAction enemy = MyGame.getInstance().getGameScene()
                    .getGameControler().getObject(prize);
            if (enemy != null) {
                enemy.move(getX() + getWidth() / 2, getY() + getHeight() / 2, null, 0);
            }
        }
    }

    /**
     * Returns the angle in radians, from 0 up to 2π, from the owner's centre to the role's centre,
     * with y growing downward. A role 10 right and 10 below gives π/4, and 10 left and 10 below
     * gives 3π/4.
     */
    public double getAngle(BaseSprite owner) {
        Role role = MyGame.getInstance().getGameScene().getRole();
        float roleX = role.getX() + role.getWidth() / 2;
        float roleY = role.getY() + role.getHeight() / 2;
        float ownerX = owner.getX() + owner.getWidth() / 2;
        float ownerY = owner.getY() + owner.getHeight() / 2;

        double angle = 0;
        double deltax = roleX - ownerX;
        double deltay = roleY - ownerY;

        if (deltax == 0) {
            // A zero delta becomes a tiny signed value so the division below never divides by zero
            // and the quadrant test still picks a side; a role directly below gives atan of a huge
            // number, about π/2.
            deltax = roleY >= ownerY ? Double.MIN_VALUE : -Double.MIN_VALUE;
        }
        if (deltay == 0) {
            deltay = roleX >= ownerX ? Double.MIN_VALUE : -Double.MIN_VALUE;
        }
        if (deltax > 0 && deltay > 0) {
            // 第四象限。
            angle = Math.atan(Math.abs(deltay / deltax));
        } else if (deltax < 0 && deltay > 0) {
            // 第三象限。
            angle = Math.PI - Math.atan(Math.abs(deltay / deltax));
        } else if (deltax < 0 && deltay < 0) {
            // 第二象限。
            angle = Math.PI + Math.atan(Math.abs(deltay / deltax));
        } else {
            // 第一象限。
            angle = (Math.PI * 2) - Math.atan(Math.abs(deltay / deltax));
        }
        return angle;
    }

    @Override
    public AnimatedSprite getShadow() {
        return shadow;
    }

    /**
     * Fields used only by the direction-switch block in doUpdate.
     */
    private long delay=100l;  //超过这个值 移动方向  变化
    private long mAnimationProgress=0;  //累计时间
    private float chaneDate=100;

    private  float x1=0;
    private float y1=0;

    protected void shadowMove() {

    }

    @Override
    public void doUpdate(float pSecondsElapsed) {
        shadowMove();

        /* Process the animation. */
        final long nanoSecondsElapsed = (long) (pSecondsElapsed * 1000);
        mAnimationProgress += nanoSecondsElapsed;

        // A dead enemy is moved far outside the screen so it stops overlapping anything visible
        // until it is reclaimed.
        if (currentBlood <= 0) {
            setPosition(2000, 2000);
        }

        // Counts down the hit tint one update at a time and removes it when the count reaches
        // zero.
        if (isHurt) {
            hurtCount--;
            if (hurtCount == 0) {
                hurtCount = 5;
                isHurt = false;
                disShowHitEffect();
            }
        }

        // Forces the middle tile every frame; tiles 0 and 2 are the left and right frames in the
        // block below.
        setCurrentTileIndex(1);

        // 此条件永不成立，下面的方向切换不会执行
        if(mAnimationProgress< delay && mAnimationProgress>= delay){
            final float x2=getX();
            final float y2=getY();
            if(x1==0 && y1==0){
                mAnimationProgress %= delay;
                x1 = x2;
                y1 = y2;
            }else{
                //change=current-x
                float chaneX=x2-x1;  //x坐标的变化值
                float chaney=y2-y1;

                // Distance moved since the last sample; its x share is the sine of the heading.
                double xiebian=Math.sqrt(chaneX*chaneX+chaney*chaney); //长度延伸方向

                double du=chaneX/xiebian;         //sina=x 坐标变化值/长度
                float jiao=(float) ((float)Math.asin(du)*(180/ Math.PI));

                // Float.compare treats NaN as equal to itself, so this catches the 0/0 case when
                // the sprite did not move.
                if(Float.compare(jiao, Float.NaN)==0){
                    jiao=0;
                }

                float getjiao=getRotation();
                float f=jiao-getjiao;

                // A horizontal move of more than 10 per sample counts as a turn; coming from the
                // opposite frame, it first passes through the middle tile.
                if(chaneX>10){               //方向向右
                    if(getCurrentTileIndex()==0){
                        setCurrentTileIndex(1);
                        mAnimationProgress %= delay;
                        x1 = x2;
                        y1 = y2;
                        return;
                    }
                    setCurrentTileIndex(2);
                }else if(chaneX<-10){
                    if(getCurrentTileIndex()==2){
                        setCurrentTileIndex(1);
                        mAnimationProgress %= delay;
                        x1 = x2;
                        y1 = y2;
                        return;
                    }
                    setCurrentTileIndex(0);
                }else{
                    setCurrentTileIndex(1);
                }

                x1 = x2;
                y1 = y2;
                mAnimationProgress %= delay;
            }
        }

    }


    /**
     * Needs at least one row in rectangle, or collider[0] does not exist.
     */
    public Shape getBody() {
        return collider[0];
    }

    public List<EnemyGun> getGun() {
        return gunList;
    }

    /**
     * The prize is spawned before the explosion is placed, and both use the sprite's current
     * position.
     */
    public void onEmenyDeath() {
        setCurrentTileIndex(1);
        makePrize();
        makeExplode();
    }

    @Override
    public void unloadBuffer() {
        unloadBuffers();
    }
}
