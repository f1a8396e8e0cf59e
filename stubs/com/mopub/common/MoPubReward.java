// Stand-in for the MoPub ad SDK's reward, which no registry serves.
package com.mopub.common;

public class MoPubReward {
}
