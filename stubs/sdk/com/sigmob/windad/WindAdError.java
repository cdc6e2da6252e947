// Stand-in for the Sigmob ad SDK, which no registry serves: an ad error (the stand-in's ads never fail).
package com.sigmob.windad;

public class WindAdError {}
