package com.obdeto.engine.entity.scene.tool;

import com.obdeto.engine.content.DataBundle;

/**
 * 使用bundle传递和取出数值
 * <br>需要回执请调用startSceneForResult(ObdeToScene scene, int requestCode)或者startSceneForResult(ObdeToScene scene, SceneBundle bundle,int requestCode)，启动新场景
 * <br>在新场景中调用setResult(int resultCode)方法，设置返回符resultCode
 * <br>在原场景重写onSceneResult(int requestCode, int resultCode, SceneBundle data)方法，用于处理返回值
 * 
 * @see ObdeToScene
 * 
 */
public class SceneBundle extends DataBundle{
 
}
