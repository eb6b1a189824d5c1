/*
 * Holds one scheduled enemy entry: its trigger time, type code, modifier string, spawn position,
 * prize value and blood amount. All fields are set by the constructor and have no setters, so they
 * are only read afterwards.
 */
package com.mivonor.pacific.data;

public class EnemyInfo {
	private float tiggerTime;
    private int emenyType;
    private String modifierNum;
    private float x;
    private float y;
    private int prize;
    /**
     * The 0 initializer is always replaced by the constructor argument.
     */
    private int blood = 0;
    
    public EnemyInfo(float tiggerTime, int emenyType, String modifier, float x, float y, int prize, int blood){
    	this.tiggerTime = tiggerTime;
    	this.emenyType = emenyType;
    	this.modifierNum = modifier;
    	this.x = x;
    	this.y = y;
    	this.prize = prize;
    	this.blood = blood;
    }
    
    public float getTiggerTime(){
    	return this.tiggerTime;
    }
    
    public int getEmenyType(){
    	return this.emenyType;
    }
    
    public String getModifierNum(){
    	return this.modifierNum;
    }
    
    public float getY(){
    	return this.y;
    }
    
    public float getX(){
    	return this.x;
    }
    
    public int getPrize(){
    	return this.prize;
    }
    
    public int getEmenyBlood(){
    	return this.blood;
    }
}
