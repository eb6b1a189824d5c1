package com.obdeto.engine.content;

/**
 * 场景间传递的数据包
 */
public class DataBundle {

}
