/*
 * Builds a touchable keyboard of twenty-one keys on the rootLayout of the XPianoAct passed in,
 * with each key playing its own sound sample. setupPiano first loads twenty-one samples through
 * SoundHelper. It then creates twelve wide and nine narrow button views, plus three plain images,
 * through a ScaledViewFactory, and keeps each view in a local map under a string key. Next it
 * looks each key view up again by that key and attaches a touch listener: on finger down the
 * listener marks the view pressed and plays the key's sample, and on finger up it clears the mark.
 * The loads run before any listener exists, so every sample a listener names has already been
 * requested by the time a key can be touched.
 */
package com.drataren.motorifts.acts;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drataren.util.ScaledViewFactory;
import com.drataren.util.SoundHelper;

import java.util.HashMap;

/**
 * Declares no fields, so calls to setupPiano share no state through this class; all state lives in
 * the piano object passed in and in the views created for it.
 */
public class PianoSetup {
	
	/**
	 * Empty; setupPiano is static and can be called without constructing this class.
	 */
	public PianoSetup() {}

	
	/**
	 * The parameter is final because each anonymous touch listener below captures it and uses it
	 * on every touch, long after this method has returned. Its assets, bitmapCache, rootLayout and
	 * soundPool fields are all read here, so they must be set before the call.
	 */
	public static void setupPiano(final XPianoAct piano) {
		// Loads samples sonio_1 to sonio_21 by asset path. Each listener later asks
		// SoundHelper.getSoundId for a sample using this same path string, so renaming a file
		// means changing both this line and its listener.
		SoundHelper.load(piano, "sounds/sonio_1.ogg");
		SoundHelper.load(piano, "sounds/sonio_2.ogg");
		SoundHelper.load(piano, "sounds/sonio_3.ogg");
		SoundHelper.load(piano, "sounds/sonio_4.ogg");
		SoundHelper.load(piano, "sounds/sonio_5.ogg");
		SoundHelper.load(piano, "sounds/sonio_6.ogg");
		SoundHelper.load(piano, "sounds/sonio_7.ogg");
		SoundHelper.load(piano, "sounds/sonio_8.ogg");
		SoundHelper.load(piano, "sounds/sonio_9.ogg");
		SoundHelper.load(piano, "sounds/sonio_10.ogg");
		SoundHelper.load(piano, "sounds/sonio_11.ogg");
		SoundHelper.load(piano, "sounds/sonio_12.ogg");
		SoundHelper.load(piano, "sounds/sonio_13.ogg");
		SoundHelper.load(piano, "sounds/sonio_14.ogg");
		SoundHelper.load(piano, "sounds/sonio_15.ogg");
		SoundHelper.load(piano, "sounds/sonio_16.ogg");
		SoundHelper.load(piano, "sounds/sonio_17.ogg");
		SoundHelper.load(piano, "sounds/sonio_18.ogg");
		SoundHelper.load(piano, "sounds/sonio_19.ogg");
		SoundHelper.load(piano, "sounds/sonio_20.ogg");
		SoundHelper.load(piano, "sounds/sonio_21.ogg");
		// These two numbers match the layout below. Twelve wide keys 80 wide, starting at x 0, end
		// at 11 × 80 + 80 = 960. Each starts at y 249 and is 351 tall, ending at 249 + 351 = 600.
		ScaledViewFactory factory = new ScaledViewFactory(960.0f, 600.0f,
				piano.assets, piano.bitmapCache);
		
		// parseColor reads the leading FF as full alpha, so the root layout is filled with opaque
		// black.
		piano.rootLayout.setBackgroundColor(Color.parseColor("#FF000000"));

		// Lets the listener section find each view again by a string key. The keys are labels only
		// and do not follow key position: "i550" is the fifth wide key and "i210" the first narrow
		// one. A put with an existing key replaces the earlier view, so each key string must stay
		// unique or a key would lose its listener.
		HashMap<String, ImageView> map = new HashMap<String, ImageView>();
		// Reused for every created view; after the next assignment, only the map still refers to
		// the previous view within this method.
		ImageView imageView;
		// White keys
		imageView = factory.createButton(piano, 0, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i1", imageView);imageView.setSoundEffectsEnabled(false);
		// Each wide key sits 80 to the right of the one before, and all share y 249 and a size of
		// 80 by 351. All twelve pass the same two image paths, so they are drawn from the same
		// images.
		imageView = factory.createButton(piano, 80, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i2", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 160, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i3", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 240, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i4", imageView);imageView.setSoundEffectsEnabled(false);
		// Key "i550" is the fifth wide key, at x 320; its listener below plays sonio_8. Turning
		// off the view's sound effects keeps Android's own click sound from playing alongside the
		// sample.
		imageView = factory.createButton(piano, 320, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i550", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 400, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i6", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 480, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i7", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 560, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i8", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 640, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i9", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 720, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i10", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 800, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i11", imageView);imageView.setSoundEffectsEnabled(false);
		// The twelfth wide key spans x 880 to 960, the right end of the 960 width.
		imageView = factory.createButton(piano, 880, 249, 80, 351, "oduwc/fhejjd", "oduwc/keujfk", piano.rootLayout, piano.soundPool);map.put("i20", imageView);imageView.setSoundEffectsEnabled(false);
		
		// Black keys
		imageView = factory.createButton(piano, 59, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i210", imageView);imageView.setSoundEffectsEnabled(false);
		// Each narrow key is 42 wide and centred on a boundary between two wide keys: 80 − 21 = 59
		// for the first and 160 − 21 = 139 for this one. Being 200 tall from y 249, they end at
		// 449, covering the upper part of the wide keys. The boundaries at 240, 560 and 800 get no
		// narrow key.
		imageView = factory.createButton(piano, 139, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i21", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 299, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i22", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 379, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i23", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 459, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i24", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 619, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i25", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 699, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i31", imageView);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createButton(piano, 859, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i32", imageView);imageView.setSoundEffectsEnabled(false);
		// The last narrow key centres on x 960, the right end of the last wide key: 960 − 21 =
		// 939.
		imageView = factory.createButton(piano, 939, 249, 42, 200, "oduwc/djkukd", "oduwc/jiejdju", piano.rootLayout, piano.soundPool);map.put("i26", imageView);imageView.setSoundEffectsEnabled(false);
		
		// No touch listener is attached to any of these three images in this method. Their map
		// keys, such as "i54433", are stored but never read back here.
		imageView = factory.createImage(piano, 242, 90, 486, 65, "oduwc/garicax", piano.rootLayout, piano.soundPool);map.put("i54433", imageView);imageView.setSoundEffectsEnabled(false);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createImage(piano, 180, 19, 643, 327, "oduwc/eokfld", piano.rootLayout, piano.soundPool);map.put("i57843", imageView);imageView.setSoundEffectsEnabled(false);imageView.setSoundEffectsEnabled(false);
		imageView = factory.createImage(piano, 788, 24, 145, 17, "oduwc/lekdik", piano.rootLayout, piano.soundPool);map.put("i504455", imageView);imageView.setSoundEffectsEnabled(false);
		
		// Every listener below has the same shape and differs only in its map key and sample path.
		// Sample numbers rise from left to right across all twenty-one keys: the wide keys take 1,
		// 3, 5, 6, 8, 10, 12, 13, 15, 17, 18 and 20, and the narrow keys take the numbers in
		// between, 2, 4, 7, 9, 11, 14, 16, 19 and 21. map.get must find the key, or this line
		// throws a NullPointerException.
		map.get("i1").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        // Returning true on ACTION_DOWN tells Android the view consumes the gesture, which
		        // is what lets it receive the later ACTION_UP. Any other action, such as a move,
		        // returns false and leaves the pressed state as it is.
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// Because this listener returns true, the view's own onTouchEvent does not
					// run, so the pressed state has to be set by hand here.
					v.setPressed(true);
					// The sample id is fetched by path on every press rather than kept in a field,
					// so each press uses whatever id SoundHelper returns for that path at that
					// moment.
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_1.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					// Clears the mark set on ACTION_DOWN; without this the key would stay marked
					// pressed after the finger lifts.
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i2").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					// The second wide key plays sonio_3 rather than sonio_2, because number 2
					// belongs to the narrow key over the boundary between the first two wide keys.
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_3.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i3").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_5.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i4").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					// The fourth wide key plays sonio_6 directly after the third's sonio_5,
					// because no narrow key sits on the boundary at x 240 between them.
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_6.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i550").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_8.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i6").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_10.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i7").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_12.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i8").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					// sonio_13 likewise follows sonio_12 directly, since the boundary at x 560 has
					// no narrow key.
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_13.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i9").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_15.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i10").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_17.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i11").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					// sonio_18 follows sonio_17 with nothing between them, as the boundary at x
					// 800 is left empty.
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_18.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i20").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_20.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		// "i210" is the narrow key at x 59, over the boundary between "i1" (sonio_1) and "i2"
		// (sonio_3), so it takes the number between them, sonio_2.
		map.get("i210").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_2.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i21").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_4.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i22").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_7.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i23").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_9.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i24").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_11.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i25").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_14.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		// Despite its key string, "i31" comes right after "i25" in position: it sits at x 699,
		// between the wide keys playing sonio_15 and sonio_17.
		map.get("i31").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_16.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		map.get("i32").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_19.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
		// "i26" is the rightmost narrow key, at x 939, and plays the highest number, sonio_21, one
		// above the last wide key's sonio_20.
		map.get("i26").setOnTouchListener(new View.OnTouchListener() {
		    @Override
		    public boolean onTouch(View v, MotionEvent event) {
		        boolean res = false;
		        if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setPressed(true);
					SoundHelper.play(piano, SoundHelper.getSoundId(piano, "sounds/sonio_21.ogg"), 0, 100);
		        	res = true;
		        } else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setPressed(false);
		        	res = true;
		        }
		        return res;
		    }
		});
	}
	
}
