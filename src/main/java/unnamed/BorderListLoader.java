/*
 * Builds the list of border choices as ImageItem objects, each pairing a full drawable, its
 * thumbnail drawable and a coordinate string taken from the same index of three parallel static
 * arrays. buildItems first copies any entries in the remoteItems list of maps into the result,
 * then appends the built-in borders in array order, so built-in positions follow whatever came
 * from that list.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class BorderListLoader {
	/**
	 * Full-size drawables; index i here must line up with index i of thumbResIds and coordinates.
	 * Several entries are collage drawables reused as borders.
	 */
	static int[] imageResIds =  {R.drawable.border_01, R.drawable.border_02,
		R.drawable.border_03, R.drawable.border_04, R.drawable.collage_03, R.drawable.border_06,
		R.drawable.collage_08, R.drawable.collage_09, R.drawable.collage_10, R.drawable.collage_11,
		R.drawable.collage_12, R.drawable.border_12, R.drawable.border_13, R.drawable.collage_13,
		R.drawable.border_15};
	
	static int[] thumbResIds = {R.drawable.border_01_tab, R.drawable.border_02_tab,
		R.drawable.border_03_tab, R.drawable.border_04_tab, R.drawable.collage_03_tab, R.drawable.border_06_tab,
		R.drawable.collage_08_tab, R.drawable.collage_09_tab, R.drawable.collage_10_tab, R.drawable.collage_11_tab,
		R.drawable.collage_12_tab, R.drawable.border_12_tab, R.drawable.border_13_tab, R.drawable.collage_13_tab,
		R.drawable.border_15_tab};
	
	/**
	 * One string per drawable, made of comma-separated groups of four colon-separated integers;
	 * the first entry has three groups. Entry 4 is the same string CollageListLoader keeps for
	 * collage_03, so an edit to a shared drawable's entry belongs in both files.
	 */
	public static String coordinates[]={
		"81:170:326:368,420:137:667:284,243:387:579:572",
		"470:564:681:780,103:441:324:663,350:335:483:471,594:381:729:517,230:778:419:964,565:820:739:1007",
		"106:24:313:233,459:127:763:430,282:391:498:611,524:524:783:781",
		"348:244:508:345,76:326:238:428,625:393:786:507,82:499:241:601,528:559:692:670,119:713:201:809",
		"45:11:212:222,366:43:529:266,619:237:780:478,99:406:260:624,421:529:589:747",
		"270:57:417:235,13:282:173:473,594:155:719:308,300:411:480:630,627:420:787:623",
		"245:12:474:268,18:187:194:394,301:353:477:552,606:154:780:359,78:461:234:647,584:479:755:674",
		"341:9:474:214,596:176:712:373,91:131:221:352,345:303:468:497,59:452:178:641,606:488:725:662",
		"90:49:264:213,330:184:451:410,525:15:626:201,45:418:239:595,599:402:776:576",
		"211:53:409:249,485:29:682:222,90:382:285:576,503:360:695:553",
		"57:35:236:237,547:34:725:229,307:330:486:522,580:417:757:612,41:450:223:645",
		"314:15:491:272,576:108:772:302,31:142:228:338,82:529:342:709,522:458:733:669",
		"557:27:752:258,59:59:256:286,311:258:506:484,567:475:763:703,39:474:234:702",
		"77:55:269:282,447:134:685:313,95:449:367:655,477:460:667:691",
		"322:34:480:223, 576:140:745:344,14:106:153:274,232:420:383:599,505:477:669:673"};
	
	ArrayList<HashMap<String, String>> remoteItems;

	/**
	 * The activity argument is not read; each call replaces remoteItems with a new list and
	 * returns a new items list.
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
		// Bounded by imageResIds.length (15), so thumbResIds and coordinates each need at least 15
		// entries or indexing throws ArrayIndexOutOfBoundsException; index 4, for example, yields
		// collage_03, collage_03_tab and "45:11:212:222,...".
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
