/*
 * Builds the sticker choices as ImageItem objects, pairing each sticker drawable with its
 * thumbnail and a coordinate string from the same index of three parallel static arrays.
 * buildItems appends entries from the remoteItems maps first, then the ten built-in stickers in
 * array order.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class StickerListLoader {
	static int[] imageResIds = { R.drawable.sticker_unnamed_01, R.drawable.sticker_unnamed_02, R.drawable.sticker_unnamed_03,
		R.drawable.sticker_unnamed_04, R.drawable.sticker_unnamed_05, R.drawable.sticker_unnamed_06, R.drawable.sticker_unnamed_07,
		R.drawable.sticker_unnamed_08, R.drawable.sticker_unnamed_09, R.drawable.sticker_unnamed_10
		};
	
	static int[] thumbResIds = { R.drawable.sticker_unnamed_01_tab, R.drawable.sticker_unnamed_02_tab, R.drawable.sticker_unnamed_03_tab,
		R.drawable.sticker_unnamed_04_tab, R.drawable.sticker_unnamed_05_tab, R.drawable.sticker_unnamed_06_tab, R.drawable.sticker_unnamed_07_tab,
		R.drawable.sticker_unnamed_08_tab, R.drawable.sticker_unnamed_09_tab, R.drawable.sticker_unnamed_10_tab
		};
	
	/**
	 * Each string holds four to six comma-separated groups of four colon-separated integers; many
	 * commas are followed by a space, so splitting on "," alone leaves leading spaces on those
	 * groups.
	 */
	public static String coordinates[]={
		"25:52:311:400,328:17:757:226, 350:251:780:635, 29:424:310:782, 390:664:794:785", //01. 
		"64:296:224:489,263:201:496:488, 272:527:475:667, 506:421:729:596, 512:602:700:762, 85:512:241:713", //02. 
		"17:53:223:369, 276:58:496:374, 536:58:743:374, 541:420:744:728, 279:417:488:729, 12:418:226:731", //03.
		"34:38:362:367, 432:32:765:361, 442:429:766:765, 37:433:359:768", //04.
		"16:18:395:370, 11:400:381:736, 421:411:788:752, 423:38:791:380", //05.
		"4:214:209:427, 2:437:226:678, 273:438:531:710, 582:473:796:702", //06.
		"27:100:252:340,293:87:492:353,532:100:761:339,42:438:238:702,279:450:502:691,548:440:741:703", //07.
		"178:22:461:321,513:8:757:335,197:443:442:771,490:454:771:758", //08.
		"47:38:410:236,52:300:405:489,493:110:736:358,51:556:410:750,495:448:747:728", //09.
		"259:128:533:663,12:172:235:387,15:416:236:632,561:172:783:386,561:418:784:636" //10.
		};
	
	ArrayList<HashMap<String, String>> remoteItems;

	public ArrayList<ImageItem> buildItems(Activity activity) {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		remoteItems = new ArrayList<HashMap<String, String>>();

		if (remoteItems.size() > 0 || remoteItems != null) {
			ImageItem item;
			for (int index = 0; index < remoteItems.size(); index++) {
				item = new ImageItem();
				item.setImageId(remoteItems.get(index).get("ImageId"));
				item.setThumbUrl(remoteItems.get(index).get("thumburl"));
				// Remote maps are read by the keys "ImageId", "thumburl" and "cordinate"; a
				// missing key leaves that field null.
				item.coordinates = remoteItems.get(index).get("cordinate");
				items.add(item);
			}
		}
		ImageItem defItem;
		// Bounded by imageResIds.length (10); thumbResIds and coordinates need at least as many
		// entries. Index 3, for example, gives sticker_unnamed_04, its tab thumbnail and a
		// four-group string.
		for (int index = 0; index < imageResIds.length; index++) {
			defItem = new ImageItem();
			defItem.thumbResId = thumbResIds[index];
			defItem.imageResId = imageResIds[index];
			defItem.coordinates = coordinates[index];
			items.add(defItem);
		}
		return items;
	}
}
