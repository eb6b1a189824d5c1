/*
 * Builds a fixed catalogue of AndEngine entity modifiers (straight moves, cubic Bézier curves,
 * rotations and looping fades) and hands them out by string key. The constructor calls
 * initModifier once. That method builds every SequenceEntityModifier as a local and stores it in a
 * HashMap, and getModifier afterwards only reads that map. Most paths start an entity beyond a
 * screen edge, carry it across in one or more timed legs, and end with a short leg that pushes it
 * further out. Several keys share one modifier object, and getModifier returns the stored instance
 * itself, so every caller using the same or an aliased key gets that same object.
 */
package com.mivonor.pacific.action;

import com.mivonor.pacific.Constant;

import java.util.HashMap;
import java.util.Map;

import org.anddev.andengine.entity.Entity;
import org.anddev.andengine.entity.IEntity;
import org.anddev.andengine.entity.modifier.AlphaModifier;
import org.anddev.andengine.entity.modifier.CubicBezierMoveModifier;
import org.anddev.andengine.entity.modifier.IEntityModifier;
import org.anddev.andengine.entity.modifier.LoopEntityModifier;
import org.anddev.andengine.entity.modifier.MoveByModifier;
import org.anddev.andengine.entity.modifier.MoveXModifier;
import org.anddev.andengine.entity.modifier.MoveYModifier;
import org.anddev.andengine.entity.modifier.ParallelEntityModifier;
import org.anddev.andengine.entity.modifier.RotationModifier;
import org.anddev.andengine.entity.modifier.SequenceEntityModifier;
import org.anddev.andengine.util.modifier.IModifier;
import org.anddev.andengine.util.modifier.ease.EaseSineIn;
import org.anddev.andengine.util.modifier.ease.EaseSineInOut;

/**
 * @ClassName: ModifierManager
 * @Description:这里的modifier命名规则如下：
 *                      top--->从上出现
 *                      bot--->从下出现
 *                      left、right--->从两侧出现
 *                      left0J、right0J--->人物移动
 *                      tranSparent、tranSparent1--->循环透明变化
 */
public class ModifierManager{
	/**
	 * Lookup table filled by initModifier, one prepared sequence per key. The values are typed as
	 * SequenceEntityModifier even for the fades, because every entry, including the single-effect
	 * ones, is wrapped in an outer sequence that carries a listener.
	 */
	private Map<String,SequenceEntityModifier> entityModifierList;
	private final float DOWNTIME = 4;  //底部sprite移动时间
	private final float LEFTTIME = 6; //左边sprite移动时间
	private final float RIGHTTIME = 6;//右边sprite移动时间
	/**
	 * Used as a duration in seconds, like every modifier duration here, for the last and longest
	 * leg of left0J and right0J. Raising it makes that final walk off screen take longer.
	 */
	private final float DOWNTIMEDUBLE = 10;//人物移动速度
	
	/**
	 * Values used as the target of the final leg of many paths. In MoveX/MoveY legs they are
	 * absolute coordinates; right0, for example, ends its X at recoveryTop, -600. In
	 * MoveByModifier legs they are offsets: top6's MoveByModifier(1, TOPX_220, recoveryTop) shifts
	 * the entity 290 right and 600 up rather than sending it to a point.
	 */
	private final float recoveryTop = -600f,recoveryLeft = -600f,recoveryBottom = Constant.BOTTOMY+100f,recoveryRight = Constant.RIGHTX+100f;//回收位置，
	/**
	 * Named coordinates used as curve points. TOPX_220 takes centerX, so it equals 290. An
	 * instance initializer may read that static constant even though it is declared further down,
	 * because static constants are set before any instance exists.
	 */
	private final float TOPX_60 = 60f,
			               TOPX_220 = centerX,
			                                   TOPX_400=400f,
			                                   LEFTY_40 = 40f,
			                                       LEFTY_150 = 150f,
			                                       LEFTY_250 = 250f,
			                                       LEFTY_400 = 400f,
			                                   RIGHTY_40 = 40f,
			                                           RIGHTY_150 = 150f,
			                                           RIGHTY_250 = 250f,
			                                           RIGHTY_400 = 400f;
		
   
	private Entity object;
	
	/**
	 * Horizontal coordinate 290, reached through TOPX_220, that serves as the start or end X of
	 * many curved paths; top3, for example, starts at (290, -250).
	 */
	public static final int  centerX = 290;
	/**
	 * Negative start value -250, used both as an X for entries from the left and as a Y for
	 * entries from above. top0 begins with MoveYModifier(2, LEFT, 100), so the entity slides 350
	 * units down in two seconds.
	 */
	public static final float LEFT = -250f;
	/**
	 * Start X for entries from the right, 200 beyond twice Constant.CX. right0 starts even further
	 * out at RIGHT+200 and slides in to RIGHT during its first leg.
	 */
	public static final float RIGHT = Constant.CX*2+200f;
	
	
	/**
	 * Each instance builds its own complete set of modifier objects during construction, so
	 * getModifier can be used as soon as the constructor returns.
	 */
	public ModifierManager(Entity object){
		this.object = object;
		initModifier();
	}
	
	/**
	 * Returns the stored modifier itself, not a copy. Repeated calls with one key, or with keys
	 * that alias one object such as "left12" and "right11", give the same instance and share its
	 * progress. HashMap.get gives null for a key that was never put, for example "left15",
	 * "left18" or "left25".
	 */
	public IEntityModifier getModifier(String modifierNum){
		return entityModifierList.get(modifierNum);
	}
	
	/**
	 * Builds each sequence as a local variable and only then puts it into the map, which lets one
	 * object be registered under more than one key. The two character walks and the two fades are
	 * built and registered after the main batch.
	 */
	private void initModifier(){
		// A new map on each call, so the method always fills an empty table; being private, it is
		// called only from the constructor.
		entityModifierList = new HashMap<String,SequenceEntityModifier>();
		// Each SequenceEntityModifier takes a listener first and then its steps, which run one
		// after another, so its length is the sum of the step durations. top0 changes only Y, and
		// X stays wherever the caller placed the entity. It runs 2 s from -250 to 100, then 5 s
		// slowly from 100 to 550 (90 units per second), then 2 s to 1000, then 1 s to
		// recoveryBottom, 10 s in all.
		SequenceEntityModifier top0 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					// Both callbacks are empty here and in every other entry, so starting or
					// finishing a sequence has no side effect. Code placed here would run each
					// time this sequence starts on an entity.
					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new MoveYModifier(2,LEFT,100) ,       //top0
				new MoveYModifier(5,100,550),
				new MoveYModifier(2,550,1000),
				new MoveYModifier(1,1000,recoveryBottom));
		;
		
		// Same four Y legs and 10 s total as top0, but the slow 5 s stretch moves to the 550 to
		// 1000 leg. The 100 to 550 leg now takes 2 s (225 units per second), so the entity crosses
		// the upper part fast and lingers lower down.
		SequenceEntityModifier top1 =     //top1
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new MoveYModifier(2,LEFT,100),
				new MoveYModifier(2,100,550),
				new MoveYModifier(5,550,1000),
				new MoveYModifier(1,1000,recoveryBottom));
		
		// Same route with 3 s for each middle leg, 9 s in total, giving an even 150 units per
		// second through the middle.
		SequenceEntityModifier top2 =      //top2
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				}   ,
				new MoveYModifier(2,LEFT,100),
				new MoveYModifier(3,100,550),
				new MoveYModifier(3,550,1000),
				new MoveYModifier(1,1000,recoveryBottom));	
	
		// Enters from the bottom and leaves at the top. The 0.01 s RotationModifier turns the
		// sprite to 180 degrees almost at once, so it is flipped before moving. The legs then go
		// from Constant.CY*2 up 200 units, to Constant.CY, to -100 and to -600, 12.01 s in all.
		SequenceEntityModifier bot0 =    //bot0
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				//bottom 0(转180度)
				new RotationModifier(0.01f,0,180),
				new MoveYModifier(2,Constant.CY*2, Constant.CY*2 - 200),
				new MoveYModifier(5, Constant.CY*2 - 200, Constant.CY),
				new MoveYModifier(4, Constant.CY, -100),
				new MoveYModifier(1, -100, -600)
				);
		// bot0's route without the turn, so the sprite keeps whatever rotation it already has;
		// legs of 2, 3, 4 and 1 s make 10 s.
		SequenceEntityModifier bot1 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				//bottom 1
				new MoveYModifier(2,Constant.CY*2, Constant.CY*2 - 200),
				new MoveYModifier(3, Constant.CY*2 - 200, Constant.CY),
				new MoveYModifier(4, Constant.CY, -100),
				new MoveYModifier(1, -100, -600)
				);
		// Fastest bottom entry, with legs of 2, 1, 2 and 1 s for 6 s in total. The stretch from
		// Constant.CY*2 - 200 to Constant.CY takes one second.
		SequenceEntityModifier bot2 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				//bottom 2
				new MoveYModifier(2, Constant.CY*2, Constant.CY*2 - 200),
				new MoveYModifier(1,Constant.CY*2 - 200,Constant.CY),
				new MoveYModifier(2,Constant.CY, -100),
				new MoveYModifier(1, -100, -600)
				);
		
		// Horizontal crossing from the left. The 0.01 s rotation snaps the sprite to -90 degrees,
		// and its start value of -70 is held only for that instant. X then goes from -250 to 0 in
		// 2 s, 0 to 400 in 3 s, 400 to 1000 in 2 s, and on to recoveryRight in 1 s.
		SequenceEntityModifier left0 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.01f,-70, -90),
				new MoveXModifier(2,LEFT,0),
				new MoveXModifier(3,0,400),
				new MoveXModifier(2,400,1000),
				new MoveXModifier(1,1000,recoveryRight));
		// left0 with the 0 to 400 leg cut to 2 s, so the run takes 7.01 s instead of 8.01 s.
		SequenceEntityModifier left1 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				
				new RotationModifier(0.01f,-70,-90),
				new MoveXModifier(2,LEFT,0),
				new MoveXModifier(2,0,400),
				new MoveXModifier(2,400,1000),
				new MoveXModifier(1,1000,recoveryRight));
		// Faster crossing: 2 s to X 0, then a single second all the way to RIGHT, then 1 s to 1000
		// and 1 s to recoveryRight, 5.01 s in total.
		SequenceEntityModifier left2 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				
				new RotationModifier(0.01f,-70,-90),
				new MoveXModifier(2,LEFT,0),
				new MoveXModifier(1,0,RIGHT),
				new MoveXModifier(1,RIGHT,1000),
				new MoveXModifier(1,1000,recoveryRight));
		
		// Mirror of left0 from the right. It snaps to 90 degrees and starts at RIGHT+200, reaching
		// RIGHT after 2 s and 100 after another 3 s. It then takes 2 s to -1000 and 1 s to
		// recoveryTop, -600, which is used here as an X.
		SequenceEntityModifier right0 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.01f,70f, 90f),
				new MoveXModifier(2,RIGHT+200,RIGHT),
				new MoveXModifier(3,RIGHT,100),
				new MoveXModifier(2,100,-1000),
				new MoveXModifier(1,-1000,recoveryTop));
		// right0 with the RIGHT to 100 leg taking 2 s instead of 3.
		SequenceEntityModifier right1 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
			
				new RotationModifier(0.01f,70, 90),
				new MoveXModifier(2,RIGHT+200,RIGHT),
				new MoveXModifier(2,RIGHT,100),
				new MoveXModifier(2,100,-1000),
				new MoveXModifier(1,-1000,recoveryTop));
		// right0 with the RIGHT to 100 leg done in one second, 6.01 s in total.
		SequenceEntityModifier right2 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
			new RotationModifier(0.01f,70, 90),
				new MoveXModifier(2,RIGHT+200,RIGHT),
				new MoveXModifier(1,RIGHT,100),
				new MoveXModifier(2,100,-1000),
				new MoveXModifier(1,-1000,recoveryTop));
		
		// CubicBezierMoveModifier takes a duration, a start point, two control points, an end
		// point and an easing. Here the curve starts at (290, -250), has controls (290, 300) and
		// (RIGHT-100, 300), and ends at (90, 1000), so it is pulled toward the right before
		// finishing at X 90. EaseSineInOut slows both ends of the 6 s run. The 1 s MoveY then
		// starts at Y 1000, where the curve ended, and goes to recoveryBottom.
		SequenceEntityModifier top3 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new CubicBezierMoveModifier(6,
						                    TOPX_220,LEFT,
						                    TOPX_220,300,
						                    RIGHT-100,300,
						                    90, 1000, 
						                    EaseSineInOut.getInstance()),
			    new MoveYModifier(1,1000,recoveryBottom)) ;
		
		// Same start and end as top3, (290, -250) to (290, 1000), but both controls sit at (-40,
		// 300), so the curve bows to the left of the centre line.
		SequenceEntityModifier top4 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				} , new CubicBezierMoveModifier(6,
						TOPX_220,LEFT,
						-40,300,
						-40,300,
						TOPX_220, 1000, EaseSineInOut.getInstance()),
			    new MoveYModifier(1,1000,recoveryBottom)) ;
 
		
		// Two loops back to back, each a ParallelEntityModifier pairing a 3 s rotation with a 3 s
		// curve so the sprite turns as it moves. The first loop runs down the left side (controls
		// at X 80) from (290, -250) to (290, 250). The second starts exactly there and goes back
		// up the right side at X 400 to (290, -250), with the rotation continuing from -90 to
		// -260. The closing MoveY runs from LEFT (-250), where the second curve ends, to
		// recoveryTop (-600).
		SequenceEntityModifier top5 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new ParallelEntityModifier(new RotationModifier(3, 80, -90), 
						             new CubicBezierMoveModifier(3,
						                                         TOPX_220,LEFT, 
						                                         80,LEFT,
						                                         80,250, 
						                                         TOPX_220,250, 
						                                         EaseSineInOut.getInstance())),
						                                                                      
  		        new ParallelEntityModifier(new RotationModifier(3, -90, -260),
  		        		    new CubicBezierMoveModifier(3,
  		        		                                TOPX_220,250,
  		        		                                RIGHTY_400,250,
  		        		                                RIGHTY_400,LEFT,
  		        		                                TOPX_220,LEFT,
  		        		                                EaseSineInOut.getInstance())),
				      new MoveYModifier(1,LEFT,recoveryTop));

		// Mirror of top5: the way down passes X 400 and the way up passes X 80, with rotation
		// going -80 to 90 and then 90 to 260. The closing MoveByModifier moves by an offset: from
		// the curve's end at (290, -250) it shifts by (290, -600), finishing at (580, -850).
		SequenceEntityModifier top6 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new ParallelEntityModifier(new RotationModifier(3, -80, 90), 
						             new CubicBezierMoveModifier(3,
						                                         TOPX_220,LEFT,
						                                         RIGHTY_400,LEFT,
						                                         RIGHTY_400,250,
						                                         TOPX_220,250,
						                                         EaseSineInOut.getInstance())),
						                                                                      
  		        new ParallelEntityModifier(new RotationModifier(3, 90, 260),
  		        		    new CubicBezierMoveModifier(3,
  		        		                                TOPX_220,250,
  		        		                                80,250,
  		        		                                80,LEFT,
  		        		                                TOPX_220,LEFT,
  		        		                                EaseSineInOut.getInstance())),
				      new MoveByModifier(1,TOPX_220,recoveryTop));

		// Curves in 2 s from just above the top, (290, -30), out to the left at (-250, 250) while
		// turning 0 to 90 degrees. The MoveByModifier then shifts it by (-600, 250), so it
		// finishes near (-850, 500).
		SequenceEntityModifier top7 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new CubicBezierMoveModifier(2,
						                                                  TOPX_220,-30,
						                                                  TOPX_220,200,
						                                                  100,250,
						                                                  LEFT,250,
						                                                  EaseSineInOut.getInstance()), 
						                      new RotationModifier(2,0,90)),
				  	        
				      new MoveByModifier(1,recoveryTop,250));
		
		// The 0.8 s MoveY from 0 to -30 leaves the entity at the height where the curve begins, so
		// the curve starts without a vertical jump. The curve runs from (290, -30) to (480, 250)
		// while turning 0 to -120 degrees, and the final shift is (480, recoveryBottom).
		SequenceEntityModifier top8 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new MoveYModifier(0.8f,0,-30),
				   new ParallelEntityModifier(new RotationModifier(2,0,-120),
						   new CubicBezierMoveModifier(2, 
						                               TOPX_220,-30,
						                               20,200,
						                               80,250,
						                               480,250,
						                               EaseSineInOut.getInstance())),       
				      new MoveByModifier(1,480,recoveryBottom)); 

		// Long 6 s swoop from (100, -250) to (400, 1000) through controls (40, 400) and (360,
		// 400), tilting 0 to -60 degrees on the way. Its closing shift of (400, recoveryBottom)
		// takes 2 s instead of the usual 1.
		SequenceEntityModifier top9 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,0,-60),
						   new CubicBezierMoveModifier(6,
						                               100,LEFT,
						                               40,400,
						                               360,400,
						                               400,1000,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(2,400,recoveryBottom));

		// Mirror of top9: from (400, -250) to (60, 1000) through controls (400, 400) and (60,
		// 400), tilting 0 to 60 degrees, then a 1 s shift of (60, recoveryBottom).
		SequenceEntityModifier top10 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,0,60),
						   new CubicBezierMoveModifier(6,
						                               400,LEFT,
						                               400,400,
						                               60,400,
						                               60,1000,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,60,recoveryBottom));

		// Arc from the top-left corner (-250, -250) to the top-right (RIGHT, -250) through
		// controls (0, 300) and (260, 300). Controls pull rather than pass through, so at its
		// midpoint the curve reaches Y 162.5 (2 × 0.125 × -250 + 2 × 0.375 × 300). A
		// ParallelEntityModifier lasts as long as its longest child, so the 3 s rotation stops at
		// -130 degrees and is held for the curve's last second.
		SequenceEntityModifier top11 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(3,0,-130),
						   new CubicBezierMoveModifier(4,
						                               LEFT,LEFT,
						                               0,300,
						                               260,300,
						                               RIGHT,LEFT,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,RIGHT,recoveryTop));

		// Mirror of top11, right to left, turning 0 to 130 degrees. Its closing shift of (LEFT,
		// recoveryTop), that is (-250, -600), takes 2 s.
		SequenceEntityModifier top12 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(3,0,130),
						   new CubicBezierMoveModifier(4,
						                               RIGHT,LEFT,
						                               260,300,
						                               0,300,
						                               LEFT,LEFT,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(2,LEFT,recoveryTop));

		// Rotation-free 6 s curve from (480, -250) to (480, 1000) with controls far off screen at
		// (-250, 1300) and (-250, -700). At its midpoint the entity is at (-67.5, 318.75): for
		// example 0.125 × 480 × 2 + 0.375 × -250 × 2 = -67.5. So it swings out to the left and
		// back rather than reaching the controls.
		SequenceEntityModifier top13 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new CubicBezierMoveModifier(6,
				                               480,LEFT,
				                               LEFT,1300,
				                               LEFT,-700,
				                               480,1000,
				                               EaseSineInOut.getInstance()),
				      new MoveByModifier(1,480,recoveryBottom));

		// Mirror of top13: from (0, -250) to (0, 1000) through controls (560, 1300) and (560,
		// -700), reaching X 420 (0.75 × 560) at its midpoint. The final 2 s shift is purely
		// vertical, (0, recoveryBottom).
		SequenceEntityModifier top14 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new CubicBezierMoveModifier(6,
				                               0,LEFT,
				                               560,1300,
				                               560,-700,
				                               0,1000,
				                               EaseSineInOut.getInstance()),
				      new MoveByModifier(2,0,recoveryBottom));

		// Spins from -80 to 150 degrees over the same 6 s as a curve from (0, -250) to (-250, 250)
		// with controls (200, 1300) and (1060, 100), so it exits on the left partway down. The
		// shift (LEFT, recoveryBottom) then carries it further left and down.
		SequenceEntityModifier top15 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,-80,150),
						   new CubicBezierMoveModifier(6,
						                               0,LEFT,
						                               200,1300,
						                               1060,100,
						                               LEFT,250,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,LEFT,recoveryBottom));

		// Counterpart of top15, from (480, -250) to (680, 250) with controls (200, 1300) and
		// (-700, 100), turning 80 to -150 degrees, then shifted by (recoveryRight,
		// recoveryBottom).
		SequenceEntityModifier top16 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,80,-150),
						   new CubicBezierMoveModifier(6,
						                               480,LEFT,
						                               200,1300,
						                               -700,100,
						                               680,250,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,recoveryRight,recoveryBottom));

		// Turns -40 to 110 degrees along a 6 s curve from (290, -250) to (-150, 250). Both
		// controls, (200, Constant.CY*2+200) and (Constant.CY*2, 100), are derived from
		// Constant.CY, so the path's shape depends on that constant. The last step shifts by
		// (-600, 250).
		SequenceEntityModifier top17 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,-40,110),
						   new CubicBezierMoveModifier(6,
						                               TOPX_220,LEFT,
						                               200,Constant.CY*2+200,
						                               Constant.CY*2,100,
						                               -150,250,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,recoveryTop,250));

		// Counterpart of top17 with fixed controls (200, 1300) and (-700, 100), ending at (610,
		// 250) while turning 40 to -110 degrees; the final shift is (recoveryRight, 250).
		SequenceEntityModifier top18 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,40,-110),
						   new CubicBezierMoveModifier(6,
						                               TOPX_220,LEFT,
						                               200,1300,
						                               -700,100,
						                               610,250,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,recoveryRight,250));

		// Out-and-back path, 13 s in all. The first 6 s curve runs from (380, -250) to (100, 850)
		// while the sprite tilts 0 to 20 degrees. The second curve starts at that same (100, 850)
		// and climbs back to (290, -250) over 6 s, but its 20 to 180 rotation lasts 1 s, so the
		// sprite flips at the start of the climb and holds 180 for the other 5 s.
		SequenceEntityModifier top19 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(6,0,20),
						   new CubicBezierMoveModifier(6,
						                               380,LEFT,
						                               200,430,
						                               -100,800,
						                               100,850,
						                               EaseSineInOut.getInstance())),
				   new ParallelEntityModifier(new RotationModifier(1,20,180),
						   new CubicBezierMoveModifier(6,
						                               100,850,
						                               200,430,
						                               -100,100,
						                               TOPX_220,LEFT,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,TOPX_220,recoveryTop));

		// Dive and return in one curve, from (0, -250) back above the screen to (290, -250); the
		// controls (200, 430) and (100, 800) set how deep it goes. The half turn to -180 happens
		// in the first second of the 6 s curve.
		SequenceEntityModifier top20 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(1,0,-180),
						   new CubicBezierMoveModifier(6,
						                               0,LEFT,
						                               200,430,
						                               100,800,
						                               TOPX_220,LEFT,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,TOPX_220,recoveryTop));

		// Runs 4 s from (0, -250) to (-250, 800) with both controls at X 400, so it bulges right
		// before leaving low on the left while turning -60 to 60 degrees. It is then shifted by
		// (LEFT, recoveryBottom).
		SequenceEntityModifier top21 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(4,-60,60),
						   new CubicBezierMoveModifier(4,
						                               0,LEFT,
						                               400,100,
						                               400,300,
						                               LEFT,800,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,LEFT,recoveryBottom));

		// Mirror of top21: from (480, -250) to (RIGHT, 850), bulging left through controls at X
		// 60, turning 60 to -60 degrees, then shifted by (recoveryRight, 850).
		SequenceEntityModifier top22 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(4,60,-60),
						   new CubicBezierMoveModifier(4,
						                               480,LEFT,
						                               60,100,
						                               60,300,
						                               RIGHT,850,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,recoveryRight,850));

		// Loop that starts just above the edge at (290, -70) and ends above it at (290, -250). The
		// controls (420, 400) and (-420, 400) cross over, so the path swings right and then left
		// while the sprite turns 320 degrees, from -60 to 260, in the same 5 s.
		SequenceEntityModifier top23 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(5,-60,260),
						   new CubicBezierMoveModifier(5,
						                               TOPX_220,-70,
						                               420,400,
						                               -420,400,
						                               TOPX_220,LEFT,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,TOPX_220,recoveryTop));

		// Opposite-handed twin of top23: the controls (-420, 400) then (520, 400) swing it left
		// first, and the rotation runs 60 to -260 degrees.
		SequenceEntityModifier top24 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   new ParallelEntityModifier(new RotationModifier(5,60,-260),
						   new CubicBezierMoveModifier(5,
						                               TOPX_220,-70,
						                               -420,400,
						                               520,400,
						                               TOPX_220,LEFT,
						                               EaseSineInOut.getInstance())),
				      new MoveByModifier(1,TOPX_220,recoveryTop));

		// After a 0.1 s snap to -90 degrees, rotation and curve start together. The rotation (-90
		// to -180) ends at 3 s and the curve at 4 s. The curve runs from (-250, 250) to (290,
		// -250), leaving through the top, and the 1 s shift is (290, -600).
		SequenceEntityModifier left3 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,-70,-90),
				   new ParallelEntityModifier(new RotationModifier(3, -90, -180),
						   new CubicBezierMoveModifier(4,
						                               LEFT,250,
						                               100,250,
						                               TOPX_220,100,
						                               TOPX_220,LEFT,
						                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,TOPX_220,recoveryTop));

		// Right-hand entry whose 0.01 s snap goes from -70 to 50 degrees. It then turns 50 to 170
		// over 3 s while curving from (RIGHT, 250) to (100, -250). The final shift (290, -600)
		// reuses TOPX_220 as a distance.
		SequenceEntityModifier right3 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.01f,-70,50),
				   new ParallelEntityModifier(new RotationModifier(3, 50, 170),
						   new CubicBezierMoveModifier(4,
						                               RIGHT,250,
						                               380,250,
						                               100,100,
						                               100,LEFT,
						                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,TOPX_220,recoveryTop));

		// Two-stage curve from the left. The first stage uses EaseSineIn, which starts slowly and
		// does not ease out, so the sprite is still moving fast when it reaches the join at (300,
		// 350). Each stage's rotation lasts 2 s while its curve lasts 3 s and 4 s respectively, so
		// the stages run 3 s and 4 s. The second curve ends back on the left at (-250, 100), then
		// shifts by (-600, 100), 8.1 s in all.
		SequenceEntityModifier left4 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,-80,-90),
				   new ParallelEntityModifier(new RotationModifier(2, -80, -110),
						   new CubicBezierMoveModifier(3,
						                               LEFT,400,
						                               100,400,
						                               250,400,
						                               300,350,
						                               EaseSineIn.getInstance())),
				   new ParallelEntityModifier(new RotationModifier(2, -110, -270),
						   new CubicBezierMoveModifier(4,
						                               300,350,
						                               650,250,
						                               250,100,
						                               LEFT,100,
						                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,recoveryTop,100));

		// left4's pattern at other heights: in from (-250, 200), through the join at (300, 350),
		// and out to (-250, 450). Rotation runs -110 to -80 and then -80 to 90, and the closing
		// shift is (-600, 450).
		SequenceEntityModifier left5 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,-90,-110),
				   new ParallelEntityModifier(new RotationModifier(2, -110, -80),
						   new CubicBezierMoveModifier(3,
						                               LEFT,200,
						                               100,200,
						                               250,350,
						                               300,350,
						                               EaseSineIn.getInstance())),
				   new ParallelEntityModifier(new RotationModifier(2, -80, 90),
						   new CubicBezierMoveModifier(4,
						                               300,350,
						                               650,450,
						                               250,450,
						                               LEFT,450,
						                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,recoveryTop,450));

		// The first ParallelEntityModifier holds only a curve, so the sprite keeps the 90 degrees
		// set by the snap while moving from (RIGHT, 350) to (150, 300) with EaseSineIn. The second
		// stage turns it 90 to 270 during the first 2 s of a 3 s curve ending at (450, 0). The
		// shift of (450, -600) then carries it up and off.
		SequenceEntityModifier right4 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,80,90),
				   new ParallelEntityModifier(
						   new CubicBezierMoveModifier(3,
						                               RIGHT,350,
						                               400,300,
						                               200,300,
						                               150,300,
						                               EaseSineIn.getInstance())),
				   new ParallelEntityModifier(new RotationModifier(2, 90, 270),
						   new CubicBezierMoveModifier(3,
						                               150,300,
						                               100,300,
						                               -100,100,
						                               450,0,
						                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,450,recoveryTop));

		// Like right4, a rotation-free first stage from (RIGHT, 100) to (150, 200), but eased at
		// both ends. The second stage turns 90 to -90 while curving to (480, 300), and the shift
		// is (recoveryBottom, 300). This one object is also stored under "left16" and "left26".
		SequenceEntityModifier right5 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,80,90),
				   new ParallelEntityModifier(
						   new CubicBezierMoveModifier(3,
						                               RIGHT,100,
						                               350,100,
						                               200,200,
						                               150,200,
						                               EaseSineInOut.getInstance())),
				   new ParallelEntityModifier(new RotationModifier(2, 90, -90),
						   new CubicBezierMoveModifier(3,
						                               150,200,
						                               0,300,
						                               -50,340,
						                               480,300,
						                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,recoveryBottom,300));
		
		// Snaps to -120 degrees, then straightens to 0 over 4 s. Meanwhile a 6 s curve pulled
		// right by its control at X 600 carries it from (-250, 300) down to (290, 1000), holding 0
		// degrees for the last 2 s. The shift is (290, recoveryBottom).
		SequenceEntityModifier left6 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,-80,-120),
				   //left6
				   new ParallelEntityModifier(new RotationModifier(4, -120, 0),
				   new CubicBezierMoveModifier(6,LEFT,300, 
				                               600,300, 
				                               TOPX_220,200, 
				                               TOPX_220,1000, 
				                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,TOPX_220,recoveryBottom));
		
	  
		// Right-hand counterpart of left6, from (490, 300) to (290, 1000). The snap sets 90
		// degrees, but the next RotationModifier starts from 140, so the rotation jumps to 140
		// when that stage begins and then eases to 0 over 4 s.
		SequenceEntityModifier right6 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,80,90),
				 new ParallelEntityModifier(new RotationModifier(4, 140, 0),
				   new CubicBezierMoveModifier(6,490,300, 
				                               -260,300, 
				                               TOPX_220,200, 
				                               TOPX_220,1000, 
				                               EaseSineInOut.getInstance())),
			      new MoveByModifier(1,TOPX_220,recoveryBottom));
		
		// A rotation from -90 to -90 changes nothing but pins the sprite at -90 for the full 6 s.
		// That keeps it facing one way along a U-shaped curve from (-250, 100) down to about Y 325
		// at mid-course and up to (480, 100). The shift is (recoveryBottom, 100), and the object
		// is also stored as "left17".
		SequenceEntityModifier left7 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				   //left7
				new RotationModifier(0.1f,-80,-90),
				   new ParallelEntityModifier(new RotationModifier(6, -90, -90),
		         new CubicBezierMoveModifier(6,
				                             LEFT,100,
				                             TOPX_60,400,
				                             400,400,
				                             480,100,
				                             EaseSineInOut.getInstance())),
				     new MoveByModifier(1,recoveryBottom,100));
		
	  
		// Reverse of left7, from (480, 100) to (-250, 100) through the same controls in the
		// opposite order. The holding rotation covers only 3 s of the 6 s curve, after which the
		// rotation simply stays at 90. The shift is (-600, 100).
		SequenceEntityModifier right7 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new RotationModifier(0.1f,80,90),
				   new ParallelEntityModifier(new RotationModifier(3, 90, 90),
		         new CubicBezierMoveModifier(6,
				                             480,100,
				                             400,400,
				                             TOPX_60,400,
				                             LEFT,100,
				                             EaseSineInOut.getInstance())),
                     new MoveByModifier(1,recoveryTop,100));
		
        // Turns 380 degrees, -90 to 290, more than a full turn, finishing after 3 s of a 5 s
        // curve. The controls (1200, 100) and (-700, 100) lie far outside the start (-250, 300)
        // and end (RIGHT, 300). The path therefore swings right and then left, rising to Y 150 at
        // mid-course before it exits right. The shift is (recoveryBottom, 300).
        SequenceEntityModifier left13 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				  //left13
				  new RotationModifier(0.1f,-80,-90),
				  new ParallelEntityModifier(new RotationModifier(3, -90, 290),
		      new CubicBezierMoveModifier(5,
				                          LEFT,300,  
				                          1200,100, 
				                          -700,100, 
				                          RIGHT,300,
				                          EaseSineInOut.getInstance()
				                          ) 
				   ),
		  new MoveByModifier(1,recoveryBottom,300));
				   
		  // Mirror of left13: from (RIGHT, 300) to (-250, 300) with the controls swapped and a
		  // turn from 90 to -290 degrees. The shift is (-600, 300).
		  SequenceEntityModifier left14 =
			new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

				public void onModifierStarted(
						IModifier<IEntity> pModifier, IEntity pItem) {

				}

				public void onModifierFinished(
						IModifier<IEntity> pModifier, IEntity pItem) {

				}
			},
			//left14
			new RotationModifier(0.1f,80,90),
			new ParallelEntityModifier(new RotationModifier(3, 90, -290),
	         new CubicBezierMoveModifier(5,
	                                     RIGHT,300,
	                                     -700,100,
	                                     1200,100,
	                                     LEFT,300,
	                                     EaseSineInOut.getInstance()
	                                     ) 
	                                 ),
	         new MoveByModifier(1,recoveryTop,300));
		  
		

			
		// Both controls sit at X 290, at Y 300 and then Y 100, so the curve from (-250, 300)
		// climbs in the middle on its way to the right-hand exit at (RIGHT, 100). The 3 s rotation
		// holds -90, and the shift is (recoveryBottom, 100).
		SequenceEntityModifier left8 =               
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				  //left8
				  new RotationModifier(0.1f,-80,-90),
				  new ParallelEntityModifier(new RotationModifier(3, -90, -90),
				      new CubicBezierMoveModifier(6,                                                                 
				                                  LEFT,300, 
				                                  TOPX_220,300,
				                                  TOPX_220,100, 
				                                  RIGHT,100,
				                                  EaseSineInOut.getInstance()
				                                  ) 
				   ),
				new MoveByModifier(1,recoveryBottom,100));
		
		
				
				
		// left8 with the heights swapped, from (-250, 100) to (RIGHT, 300), so it descends in the
		// middle instead of climbing. Also stored as "left19".
		SequenceEntityModifier left9 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left9
				 new RotationModifier(0.1f,-80,-90),
				new ParallelEntityModifier(new RotationModifier(3, -90, -90),
		        new CubicBezierMoveModifier(6,                                                            
				                            LEFT,100, 
				                            TOPX_220,100,
				                            TOPX_220,300, 
				                            RIGHT,300,
				                            EaseSineInOut.getInstance()
				                            ) 
				    ),
				new MoveByModifier(1,recoveryBottom,300)
				);

		// Right-to-left version of left8 over 5 s, ending at (-250, 100). Its final
		// MoveByModifier(1, 100, recoveryTop) moves 100 to the right and 600 up.
		SequenceEntityModifier right8 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				 new RotationModifier(0.1f,80,90),
				new ParallelEntityModifier(new RotationModifier(3, 90, 90),
		        new CubicBezierMoveModifier(5,
				                            RIGHT,300,
				                            TOPX_220,300,
				                            TOPX_220,100,
				                            LEFT,100,
				                            EaseSineInOut.getInstance()
				                            )
				    ),
				new MoveByModifier(1,100,recoveryTop)
				);

		// No snap step: the 3 s rotation from 90 to 90 sets the sprite to 90 degrees as soon as it
		// starts. The curve runs from (RIGHT, 100) through (290, 100) and (290, 300) to (-250,
		// 300). Also stored as "left20".
		SequenceEntityModifier right9 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
				new ParallelEntityModifier(new RotationModifier(3, 90, 90),
		        new CubicBezierMoveModifier(5,
				                            RIGHT,100,
				                            TOPX_220,100,
				                            TOPX_220,300,
				                            LEFT,300,
				                            EaseSineInOut.getInstance()
				                            )
				    ),
				new MoveByModifier(1,recoveryTop,300)
				);
				 
        // After the snap to -90, the parallel stage's rotation starts from -60, so the sprite
        // jumps to -60 and then turns to -180 over 4 s. The 5 s curve runs from (-250, 40) to
        // (480, -250) through controls (600, 500) and (400, 300), with LEFTY_400 supplying the
        // second control's X. The shift is (480, -600).
        SequenceEntityModifier left10 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left10
                  new RotationModifier(0.1f,-80,-90),
                    new ParallelEntityModifier(
                    new RotationModifier(4, -60, -180),
                    new CubicBezierMoveModifier(5,                                                                             
				                                LEFT,LEFTY_40, 
				                                600,500,
				                                LEFTY_400,300, 
				                                480,LEFT,
				                                EaseSineInOut.getInstance()
				                                ) ),
                  new MoveByModifier(1,480,recoveryTop));
		// Counterpart of left10, from (RIGHT, 40) to (0, -250) over 6 s, rotating 60 to 180 after
		// the 90 degree snap. TOPX_60 is both a control X and the shift's X, so the shift is (60,
		// -600).
		SequenceEntityModifier right10 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						//right10
		          new RotationModifier(0.1f,80,90),
		     			  new ParallelEntityModifier(
		     			   new RotationModifier(4, 60, 180),
		     			         new CubicBezierMoveModifier(6,                            				                    
				                                             RIGHT,RIGHTY_40, 
				                                             0,500,
				                                             TOPX_60,300, 
				                                             0,LEFT,
				                                             EaseSineInOut.getInstance()
				                                             ) ),
		          new MoveByModifier(1,TOPX_60,recoveryTop));
		// Loop that leaves and returns on the left, from (-250, 40) to (-250, 400) with controls
		// (480, 1000) and (480, -600). With the lower control first, the path dips before climbing
		// back. At mid-course it is at (297.5, 205), for example 0.125 × 40 + 0.375 × 1000 - 0.375
		// × 600 + 0.125 × 400 = 205. It then shifts by (recoveryLeft, 400), that is (-600, 400).
		SequenceEntityModifier left21 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left21
				  new RotationModifier(0.1f,-80,-90),
				  new ParallelEntityModifier(new RotationModifier(3, -90, 0),
				      new CubicBezierMoveModifier(5,
				                                  LEFT,LEFTY_40, 
				                                  480,1000,
				                                  480,recoveryTop, 
				                                  LEFT,LEFTY_400,
				                                  EaseSineInOut.getInstance()
				                                  ) 
				     ),
				  new MoveByModifier(1,recoveryLeft,LEFTY_400));
		
		// Counterpart of left21 starting at (RIGHT, 40) with controls at X 0, ending at (600,
		// 400), while rotating 90 to 0. The final shift uses LEFTY_400 as its X distance: (400,
		// recoveryBottom).
		SequenceEntityModifier left22 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left22
				  new RotationModifier(0.1f,80,90),
				  new ParallelEntityModifier(new RotationModifier(3, 90, 0),
				      new CubicBezierMoveModifier(5,                                    
				                                  RIGHT,LEFTY_40, 
				                                  0,1000,
				                                  0,recoveryTop, 
				                                  600,LEFTY_400,
				                                  EaseSineInOut.getInstance()
				                                  ) 
				     ),
				  new MoveByModifier(1,LEFTY_400,recoveryBottom));
		
		// left21's loop run the other way, from (-250, 400) to (-250, 40) with the controls in
		// reverse order, so it climbs before it dips, while turning -90 to 90 degrees. The shift
		// is (-600, 40).
		SequenceEntityModifier left23 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left23
				  new RotationModifier(0.1f,-80,-90),
				  new ParallelEntityModifier(new RotationModifier(3, -90, 90),
				      new CubicBezierMoveModifier(5,                                    
				                                  LEFT,LEFTY_400, 
				                                  480,recoveryTop,
				                                  480,1000, 
				                                  LEFT,LEFTY_40,
				                                  EaseSineInOut.getInstance()) 
				     ),
				  new MoveByModifier(1,recoveryLeft,LEFTY_40));
		
		// Right-side counterpart of left23, from (RIGHT, 400) to (RIGHT, 40) through controls at X
		// 0, turning 90 to -90 degrees. The shift is (recoveryBottom, 40).
		SequenceEntityModifier left24 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left24
				  new RotationModifier(0.1f,80,90),
				  new ParallelEntityModifier(new RotationModifier(3, 90, -90),
				      new CubicBezierMoveModifier(5,                                             
				                                  RIGHT,LEFTY_400, 
				                                  0,recoveryTop,
				                                  0,1000, 
				                                  RIGHT,LEFTY_40,
				                                  EaseSineInOut.getInstance()
				                                  ) 
				     ),
				  new MoveByModifier(1,recoveryBottom,LEFTY_40));
		
		// Arches upward from (-250, 400) over controls at (60, 0) and (400, 0) to (RIGHT, 300),
		// reaching Y 87.5 at mid-course (0.125 × 400 + 0.125 × 300). The rotation is held at -90
		// and the shift is (recoveryRight, 300).
		SequenceEntityModifier left11 =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						  //left11
				  new RotationModifier(0.1f,-80,-90),
				  new ParallelEntityModifier(new RotationModifier(3, -90, -90),
				     new CubicBezierMoveModifier(6,                                                  
				                                 LEFT,LEFTY_400, 
					                             TOPX_60,0,
					                             TOPX_400,0, 
					                             RIGHT,300,
					                             EaseSineInOut.getInstance()
					                             ) 
					),
				  new MoveByModifier(1, recoveryRight, 300));
									
		// Mirror of left11, from (RIGHT, 400) to (-250, 300), with the rotation held at 90 and a
		// shift of (-600, 300). The same object is stored under "right11" and "left12".
		SequenceEntityModifier right11=
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					public void onModifierStarted(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}

					public void onModifierFinished(
							IModifier<IEntity> pModifier, IEntity pItem) {

					}
				},
						          //right11
				new RotationModifier(0.1f,80,90),
				new ParallelEntityModifier(new RotationModifier(3, 90, 90),
				         new CubicBezierMoveModifier(6,                                                
				                                     RIGHT,RIGHTY_400, 
				                                     TOPX_400,0,
				                                     TOPX_60,0, 
				                                     LEFT,300,
				                                     EaseSineInOut.getInstance()
					                                 ) 
					     ),new MoveByModifier(1, recoveryLeft, 300));

		// Top entries, one object per key from "top0" to "top24". getModifier matches only these
		// exact strings, so any other spelling returns null.
		entityModifierList.put("top0", top0);   
		entityModifierList.put("top1", top1);
		entityModifierList.put("top2", top2);
		entityModifierList.put("top3", top3);
		entityModifierList.put("top4", top4);
		entityModifierList.put("top5", top5);
		entityModifierList.put("top6", top6);   
		entityModifierList.put("top7", top7);
		entityModifierList.put("top8", top8);
		entityModifierList.put("top9", top9);
		entityModifierList.put("top10", top10);
		entityModifierList.put("top11", top11);
		entityModifierList.put("top12", top12);   
	    entityModifierList.put("top13", top13);
	    entityModifierList.put("top14", top14);
	    entityModifierList.put("top15", top15);
	    entityModifierList.put("top16", top16);
	    entityModifierList.put("top17", top17);
	    entityModifierList.put("top18", top18);
	    entityModifierList.put("top19", top19);
	    entityModifierList.put("top20", top20);
	    entityModifierList.put("top21", top21);
	    entityModifierList.put("top22", top22);
	    entityModifierList.put("top23", top23);   
	    entityModifierList.put("top24", top24);
		entityModifierList.put("bot0", bot0);
		entityModifierList.put("bot1", bot1);
		entityModifierList.put("bot2", bot2);
		// Left keys. Not every number here has its own object: some keys below reuse objects built
		// under other names, and some numbers in the series get no key.
		entityModifierList.put("left0", left0);
		entityModifierList.put("left1", left1);
		entityModifierList.put("left2", left2);
		entityModifierList.put("left3", left3);
		entityModifierList.put("left4", left4);   
		entityModifierList.put("left5", left5);
		entityModifierList.put("left6", left6);
		entityModifierList.put("left7", left7);
		entityModifierList.put("left8", left8);
		entityModifierList.put("left9", left9);
		entityModifierList.put("left10", left10);
		entityModifierList.put("left11", left11);
		// "left12" receives the right11 object, so both keys return the same instance.
		entityModifierList.put("left12", right11);
		entityModifierList.put("left13", left13);
		entityModifierList.put("left14", left14);
		// The right5 object, which is also registered as "left26" and "right5".
		entityModifierList.put("left16", right5);
		// Further aliases: "left17" returns left7, "left19" returns left9 and "left20" returns
		// right9.
		entityModifierList.put("left17", left7);
		entityModifierList.put("left19", left9);
		entityModifierList.put("left20", right9);
		entityModifierList.put("left21", left21);
		entityModifierList.put("left22", left22);
		entityModifierList.put("left23", left23);
		entityModifierList.put("left24", left24);
		entityModifierList.put("left26", right5);
		entityModifierList.put("right3", right3);
		entityModifierList.put("right4", right4);
		entityModifierList.put("right5", right5);
		entityModifierList.put("right6", right6);
		entityModifierList.put("right7", right7);
		entityModifierList.put("right8", right8);
		entityModifierList.put("right9", right9);
		entityModifierList.put("right10", right10);
		entityModifierList.put("right11", right11);   
		// right0 to right2 are put last among the side paths; the order of puts does not affect
		// lookup.
		entityModifierList.put("right0", right0);
		entityModifierList.put("right1", right1);
		entityModifierList.put("right2", right2);
		//人物
		SequenceEntityModifier left0J =
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					}
				   },
				
				new MoveXModifier(2,LEFT,0f),
				new MoveXModifier(5,0f,120f),
				new MoveXModifier(DOWNTIMEDUBLE,120f,recoveryRight));//人物left0
		
		// left0J is a plain horizontal walk: 2 s from LEFT (-250) to 0, 5 s slowly from 0 to 120,
		// then DOWNTIMEDUBLE (10 s) from 120 to recoveryRight, 17 s in all. It sets no rotation or
		// Y, so the entity keeps the height it was placed at.
		entityModifierList.put("left0J", left0J);
		
		// Right-side counterpart of left0J: 2 s from RIGHT to 480, 5 s from 480 to 360, then 10 s
		// to recoveryLeft (-600). It is built here but registered last, after the two fades.
		SequenceEntityModifier right0J = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					}
				   },
				   //人物right0
			     new MoveXModifier(2f, RIGHT, 480f),
                 new MoveXModifier(5f, 480f, 360f),
                new MoveXModifier(DOWNTIMEDUBLE,360f,recoveryLeft)
					   );
		// Endless opacity pulse. A LoopEntityModifier given no count repeats its inner sequence
		// without end: 10 s fading from 0.1 to 1 and 10 s back to 0.1, 20 s per cycle. Because the
		// loop never ends, the outer sequence never finishes either.
		SequenceEntityModifier tranSparent = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					}
				   },
				   
				   new LoopEntityModifier(
				   new SequenceEntityModifier(new AlphaModifier(10,0.1f,1),
			      new AlphaModifier(10,1,0.1f))));
		
		// Endless 16 s cycle of two 8 s parallel stages. The first raises alpha from 0.2 to 0.5
		// while moving from X -10 to 0 and Y 0 to 5; the second reverses all three. Each stage
		// ends where the other begins, so repeating causes no jump. The positions are absolute,
		// though, so the entity sways near (0, 0) of its parent rather than around its own spot.
		SequenceEntityModifier tranSparent1 = 
				new SequenceEntityModifier(new IEntityModifier.IEntityModifierListener(){

					@Override
					public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
					}

					@Override
					public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
					}
				   },
				   new LoopEntityModifier(
					   new SequenceEntityModifier(new ParallelEntityModifier(
			 	   new AlphaModifier(8,0.2f,0.5f),	
					   new MoveXModifier(8,-10,0),
					   new MoveYModifier(8,0,5)),
										   new ParallelEntityModifier( new AlphaModifier(8,0.5f,0.2f),
	      				   new MoveXModifier(8,0,-10),
	 					   new MoveYModifier(8,5,0)))));
		
		// Both fades are registered only after both are built, and getModifier returns these
		// looping objects like any other entry.
		entityModifierList.put("tranSparent", tranSparent);
		entityModifierList.put("tranSparent1", tranSparent1);
		entityModifierList.put("right0J", right0J);
	}
}
