/*
 * Builds the frame choices as ImageItem objects, pairing each frame drawable with its thumbnail
 * and a coordinate string from the same index of three parallel static arrays. buildItems appends
 * entries from the remoteItems maps first, then the fourteen built-in frames in array order.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class FrameListLoader {
	static int[] imageResIds =  {R.drawable.frame_01, R.drawable.frame_02,
		R.drawable.frame_03, R.drawable.frame_04, R.drawable.frame_05, R.drawable.frame_06,
		R.drawable.frame_07, R.drawable.frame_08, R.drawable.frame_09, R.drawable.frame_10,
		R.drawable.frame_11, R.drawable.frame_12, R.drawable.frame_13, R.drawable.frame_14};
	
	/**
	 * Thumbnail names put "tab" before the number (frame_tab_01), unlike the other loaders; the
	 * order must still match imageResIds.
	 */
	static int[] thumbResIds = {R.drawable.frame_tab_01, R.drawable.frame_tab_02,
		R.drawable.frame_tab_03,R.drawable.frame_tab_04, R.drawable.frame_tab_05, R.drawable.frame_tab_06,
		R.drawable.frame_tab_07, R.drawable.frame_tab_08, R.drawable.frame_tab_09, R.drawable.frame_tab_10,
		R.drawable.frame_tab_11, R.drawable.frame_tab_12, R.drawable.frame_tab_13, R.drawable.frame_tab_14};
	
	/**
	 * Comma-separated groups of four colon-separated integers; the group count varies per frame,
	 * from three (index 2, among others) to six (indexes 12 and 13).
	 */
	public static String coordinates[]={"359:30:635:236,30:110:282:293,18:328:246:499,400:442:733:733",
	"328:82:576:333,106:310:315:549,340:376:557:596,588:308:780:539",
	"110:36:316:312,338:271:619:555,583:572:790:850",
	"257:132:439:273,76:373:327:565,386:371:637:572",
	"117:515:265:634,566:494:703:606,735:435:889:560",
	"30:78:390:398,405:328:688:621,61:444:310:691",
	"8:37:306:301,443:37:698:298,365:337:593:545",
	"61:322:315:694,381:242:617:597,629:401:877:791",
	"23:323:231:560,299:323:500:525,563:331:784:601",
	"10:132:245:356,348:77:541:240,166:357:375:549,378:453:659:684",
	"19:20:235:257, 347:0:562:248,115:394:303:612,567:418:746:633, 585:85:785:309",
	"217:94:485:343,26:356:212:538,241:474:491:719,560:809:745:996",
	"159:13:344:176,417:135:632:320,78:243:261:402,406:349:579:497,192:453:375:606,592:434:766:587",
	"371:13:552:190,551:146:728:324,129:76:317:252,43:292:222:470,498:383:680:557,180:475:359:650"};
	
	ArrayList<HashMap<String, String>> remoteItems;

	/**
	 * The activity argument is not read; each call replaces remoteItems and returns a new list.
	 */
	public ArrayList<ImageItem> buildItems(Activity activity) {
		ArrayList<ImageItem> items = new ArrayList<ImageItem>();
		remoteItems = new ArrayList<HashMap<String, String>>();

		if (remoteItems.size() > 0 || remoteItems != null) {
			ImageItem item;
			for (int index = 0; index < remoteItems.size(); index++) {
				item = new ImageItem();
				item.setImageId(remoteItems.get(index).get("ImageId"));
				item.setThumbUrl(remoteItems.get(index).get("thumburl"));
				item.coordinates = remoteItems.get(index).get("cordinate");
				items.add(item);
			}
		}
		ImageItem defItem;
		// Bounded by imageResIds.length (14), so thumbResIds and coordinates need at least 14
		// entries; index 4 gives frame_05, frame_tab_05 and a three-group string.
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
