// Stand-in for the Wowan game SDK's index screen: the shared placeholder screen. Nothing starts
// it directly (PlayMeUtil.openIndex opens stub.PlaceholderActivity).
package jfq.wowan.com.myapplication;

import stub.PlaceholderActivity;

public class WowanIndex extends PlaceholderActivity {
}
