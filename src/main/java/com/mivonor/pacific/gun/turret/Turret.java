/*
 * A destructible turret sprite carried by a ship. It holds hit points, a fire flag, a death flag,
 * its TurretGun and its owning Ship. It starts hidden and out of the update loop. initCollision
 * gives it a hidden hit rectangle and initShoot builds the gun; after that, setOwner and
 * setRotationCenter pass their changes on to the gun. Damage only lowers blood and stops firing.
 * The death methods mark it dead once, change what it shows and spawn an explosion centred on it.
 */
package com.mivonor.pacific.gun.turret;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.enemy.TurretGun;
import com.obdeto.engine.entity.sprite.PackerSprite;

import org.anddev.andengine.entity.primitive.Rectangle;
import org.anddev.andengine.entity.shape.Shape;

/**
 * Description of the Class :炮塔类（船、地图、boss 身上的炮台）
 * 第 0 帧完好，第 1 帧为击毁后的残骸；随船出场时由船设为可见。
 */
public class Turret extends PackerSprite {
    protected Shape[] collider;// 碰撞体
    protected int blood;// 生命
    protected boolean isFire;// 是否开火（开火的炮塔才会被击中）
    protected boolean isDeath;// 是否已被击毁
    protected TurretGun turretGun;// 炮塔的枪
    protected Ship owner;// 炮塔所在的船

    /**
     * Hidden and not updated until something shows it; blood is the starting hit points.
     */
    public Turret(float pX, float pY, String pPackerTiledTextureRegionIndexStr, int blood) {
        super(pX, pY, pPackerTiledTextureRegionIndexStr);
        this.blood = blood;
        setVisible(false);
        setIgnoreUpdate(true);
    }

    /**
     * 碰撞体 {x, y, 宽, 高}
     */
    public void initCollision(float[] rbody) {
        // The array holds one element, so getBody works only after this call. The rectangle is
        // attached as a child, so it moves and turns with the turret.
        collider = new Shape[1];
        Rectangle body = new Rectangle(rbody[0], rbody[1], rbody[2], rbody[3]);
        body.setVisible(false);
        body.setIgnoreUpdate(true);
        attachChild(body);
        collider[0] = body;
    }

    /**
     * 初始化武器
     *
     * @param bulletType 子弹类型
     * @param shootNum   每轮连发数
     * @param timeGap    每轮间隔
     * @param isRotation 是否转向战机
     */
    public void initShoot(int bulletType, int shootNum, float timeGap, boolean isRotation) {
        // The muzzle distance comes from the current rotation centre, so a centre set before this
        // call is used, and a later one reaches the gun through setRotationCenter. The owner is
        // passed on here only if setOwner ran first; otherwise setOwner passes it later.
        turretGun = new TurretGun(this, bulletType, shootNum, timeGap, getMuzzle(getRotationCenterY()), isRotation);
        if (owner != null) {
            turretGun.setOwner(owner);
        }
    }

    public void initBullet(float dPosition, int size, float parameter, int type, boolean isShoot2, boolean isBig,
                           boolean orientation) {
        if (turretGun != null) {
            turretGun.initBullet(dPosition, size, parameter, type, isShoot2, isBig, orientation);
        }
    }

    @Override
    public void setRotationCenter(float pRotationCenterX, float pRotationCenterY) {
        super.setRotationCenter(pRotationCenterX, pRotationCenterY);
        if (turretGun != null) {
            // Keeps the gun's radius matched to the new centre.
            turretGun.setR(getMuzzle(pRotationCenterY));
        }
    }

    /**
     * 炮口到旋转中心的距离：转角为 0 时炮管朝下
     */
    private float getMuzzle(float rotationCenterY) {
        // With rotation 0 the barrel points down: a sprite 40 high turning about y = 10 has its
        // muzzle 30 below the centre.
        return getHeight() - rotationCenterY;
    }

    /**
     * 炮塔所在的船，枪按船的转角瞄准
     */
    public void setOwner(Ship owner) {
        this.owner = owner;
        if (turretGun != null) {
            turretGun.setOwner(owner);
        }
    }

    public void shoot() {
        if (isFire && turretGun != null) {
            turretGun.shoot();
        }
    }

    public void setFire(boolean isFire) {
        // 被击毁的炮塔不再开火
        this.isFire = isFire && blood > 0 && !isDeath;
    }

    public boolean getFire() {
        return isFire;
    }

    public int getBlood() {
        return blood;
    }

    public void setBlood(int blood) {
        this.blood = blood;
        // Blood at zero or below stops firing but does not set isDeath, so setFire(true) is
        // refused from then on while onDeath can still run.
        if (this.blood <= 0) {
            isFire = false;
        }
    }

    /**
     * 炸弹伤害
     */
    public void minusBlood(int bombhurt) {
        // Once blood is at or below zero, more damage is ignored: blood 5 hit for 8 becomes -3 and
        // stays there.
        if (blood > 0) {
            setBlood(blood - bombhurt);
        }
    }

    public Shape getBody() {
        return collider[0];
    }

    /**
     * 炮塔被击毁：换残骸图并爆炸
     */
    public void onDeath() {
        // Returning early keeps a second call from repeating the sound and the explosion.
        if (isDeath) {
            return;
        }
        isDeath = true;
        isFire = false;
        // Frame 1 is the wreck image.
        setCurrentTileIndex(1);
        if (collider != null) {
            collider[0].setIgnoreUpdate(false);
        }
        makeExplode();
    }

    /**
     * 飞机部件被击毁：显示部件的损毁图并爆炸
     */
    public void onDeathPlane() {
        if (isDeath) {
            return;
        }
        isDeath = true;
        isFire = false;
        // Unlike onDeath, this keeps the current frame and makes the hidden sprite visible and
        // updated.
        setVisible(true);
        setIgnoreUpdate(false);
        makeExplode();
    }

    public void makeExplode() {
        MyGame.getInstance().getmSoundLoader().gameSoundMap.get("explode").play();
        IExplode explode = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
        // A null from the controller leaves no explosion, though the sound has already played.
        if (explode != null) {
            float[] position = convertLocalToSceneCoordinates(0f, 0f);
            // Centres the explosion on the turret. At scene x 100, a turret 32 wide and an
            // explosion 64 wide give 100 - 32 + 16 = 84, whose centre at 116 matches the turret's.
            explode.move(position[0] - explode.getWidth() / 2f + getWidth() / 2f,
                    position[1] - explode.getHeight() / 2f + getHeight() / 2f);
            MyGame.getInstance().getGameScene().getExplodeVector().add(explode);
        }
    }
}
