// Stand-in for Fabric Loader, which no registry here serves: marks a class for one side only; no effect at runtime.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
