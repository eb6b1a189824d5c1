/*
 * Runs a stationary enemy base that carries a list of turrets drawn on its sprite, holds hit
 * points and a hidden rectangle used as its hit box. Build it with the constructor, then call
 * initTurret for each turret, then initBullet. setFire and shoot are forwarded to the turrets.
 * Damage arrives either from player bullets (collisionWithRoleGun) or from bombs (minusBlood).
 * Both paths end the same way at zero hit points: an explosion and fire effect, every turret
 * switched to tile 1 and dropped from the list, and the base sprite switched to tile 1.
 */
package com.mivonor.pacific.enemy.sen;

import com.mivonor.pacific.MyGame;
import com.mivonor.pacific.bullet.Bullet;
import com.mivonor.pacific.enemy.Ship;
import com.mivonor.pacific.explode.IExplode;
import com.mivonor.pacific.gun.turret.Turret;
import com.obdeto.engine.entity.sprite.PackerSprite;

import java.util.ArrayList;

import org.anddev.andengine.entity.primitive.Rectangle;

/**
 * Description of the Class :炮塔基座类
 *
 */
public class Tower extends Ship {
    public boolean isFire;
    /**
     * Parent of every turret and of the fire effect, so they move with the base.
     */
    private PackerSprite ship;
    private Rectangle body;

    /**
     * rbody holds the hit box as x, y, width and height relative to the tower.
     */
    public Tower(float pX, float pY, int HP, String filename, float[] rbody) {
        super(pX, pY);
        type = 501;
        this.currentBlood = HP;
        turretList = new ArrayList<Turret>();
        ship = new PackerSprite(0, 0, filename);
        this.attachChild(ship);
        initCollision(rbody);
    }

    /**
     * data[0] to data[2] go to initShoot together with isRotate, and data[3], data[4] set the
     * turret's rotation center.
     */
    public void initTurret(float tx, float ty, String picName, int[] data, boolean isRotate) {
        Turret turret = new Turret(tx, ty, picName, 10);
        turret.initCollision(new float[]{1, 1, 1, 1});
        turret.initShoot(data[0], data[1], data[2], isRotate);
        turret.setRotationCenter(data[3], data[4]);
        ship.attachChild(turret);
        turretList.add(turret);
        // Visibility and owner are re-applied to every turret on each call, not only to the new
        // one.
        for (int i = 0; i < turretList.size(); i++) {
            turretList.get(i).setVisible(true);
            turretList.get(i).setOwner(this);
        }
    }

    /**
     * Only the first turret is configured, so initTurret must have run first or get(0) throws
     * IndexOutOfBoundsException.
     */
    public void initBullet(float dPosition, int size, float parameter, int type, boolean isShoot2, boolean isBig,
                           boolean orientation) {
        turretList.get(0).initBullet(dPosition, size, parameter, type, isShoot2, isBig, orientation);
    }

    public void initCollision(float[] rbody) {
        // The rectangle stays hidden and is not updated; it only serves for overlap tests.
        body = new Rectangle(rbody[0], rbody[1], rbody[2], rbody[3]);
        body.setVisible(false);
        body.setIgnoreUpdate(true);
        this.attachChild(body);
    }

    @Override
    public boolean collisionWithRoleGun(Bullet gun) {
        boolean flag = false;
        // A destroyed tower ignores further hits and returns false.
        if (currentBlood > 0 && gun.collidesWith(body)) {
            setBlood(currentBlood - gun.getDamage());
            flag = true;
            if (currentBlood <= 0) {
                makeExplode();
                // Walking backwards lets remove(i) run without shifting turrets that are still to
                // be visited.
                for (int i = turretList.size() - 1; i >= 0; i--) {
                    turretList.get(i).setCurrentTileIndex(1);
                    turretList.get(i).getBody().setIgnoreUpdate(false);
                    turretList.remove(i);
                }
                ondeath();
            }
        }
        // True for every registered hit, including the one that destroys the tower.
        return flag;
    }

    @Override
    public void makeExplode() {
        IExplode explode1 = MyGame.getInstance().getGameScene().getGameControler().getExplode(2);
        if (explode1 != null) {
            // Centers the explosion on the tower: at scene x 200 with width 100 and an explosion
            // 40 wide, x = 200 - 20 + 50 = 230.
            float[] p = convertLocalToSceneCoordinates(0, 0);
            explode1.move(p[0] - explode1.getWidth() / 2 + getWidth() / 2, p[1] - explode1.getHeight() / 2
                    + getHeight() / 2);
            MyGame.getInstance().getGameScene().getExplodeVector().add(explode1);
        }
        final PackerSprite fire = new PackerSprite(0, 0, "onFire");
        ship.attachChild(fire);
        // Centered horizontally; its top sits two thirds of its height above the base center.
        fire.setPosition(ship.getWidth() / 2 - fire.getWidth() / 2, ship.getHeight() / 2 - fire.getHeight() * 2 / 3);
        fire.setScale(0.6f);
        fire.animate(70);
    }

    public void ondeath() {
        ship.setCurrentTileIndex(1);
    }

    @Override
    public void setFire(boolean isFire) {
        for (int i = turretList.size() - 1; i >= 0; i--) {
            turretList.get(i).setFire(isFire);
        }
        this.isFire = isFire;
    }

    @Override
    public void shoot() {
        // Only turrets whose own fire flag is on shoot.
        for (int i = turretList.size() - 1; i >= 0; i--) {
            if (turretList.get(i).getFire()) {
                turretList.get(i).shoot();
            }
        }
    }

    @Override
    public void minusBlood(int bombhurt) {
        // Bomb damage takes the same death path as bullets but needs no overlap test.
        if (currentBlood > 0) {
            this.setBlood(currentBlood - bombhurt);
            if (currentBlood <= 0) {
                makeExplode();
                for (int i = turretList.size() - 1; i >= 0; i--) {
                    turretList.get(i).setCurrentTileIndex(1);
                    turretList.get(i).getBody().setIgnoreUpdate(false);
                    turretList.remove(i);
                    isFire = false;
                }
                ondeath();
            }
        }
    }
}
