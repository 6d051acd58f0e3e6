// Stand-in of FML, not the loader.
package net.neoforged;

import java.lang.annotation.*;

public interface fml {
	interface common {
		@interface Mod { String value(); }

		@Retention(RetentionPolicy.RUNTIME)
		@interface EventBusSubscriber {
			Bus bus() default Bus.GAME;
			enum Bus { GAME, MOD }
		}
	}
}
