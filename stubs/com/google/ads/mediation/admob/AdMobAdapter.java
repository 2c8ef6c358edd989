// Stand-in for the ads SDK's mediation adapter class: the banner request keys its extras by it.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
