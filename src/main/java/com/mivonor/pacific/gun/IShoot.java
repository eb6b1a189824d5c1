package com.mivonor.pacific.gun;

/**
 * Description of the Interface :枪械的接口
 */
public interface IShoot {
    public void shoot();
}
