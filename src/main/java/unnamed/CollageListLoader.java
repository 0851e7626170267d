/*
 * Builds the collage choices as ImageItem objects from four parallel static arrays: full drawable,
 * thumbnail, coordinates and altCoordinates at the same index. buildItems appends entries from the
 * remoteItems maps first, then one built-in item per drawable in array order. It is the only
 * loader here that also fills altCoordinates, and it does so for the built-in items alone.
 */
package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

public class CollageListLoader {
	/**
	 * Index 0 is collage_frame and collage_05 and collage_06 are absent, so a position does not
	 * equal the number in a drawable's name: collage_07 sits at index 5.
	 */
	static int[] imageResIds =  {R.drawable.collage_frame, R.drawable.collage_01, R.drawable.collage_02,
		R.drawable.collage_03, R.drawable.collage_04, R.drawable.collage_07, R.drawable.collage_08,
		R.drawable.collage_09, R.drawable.collage_10, R.drawable.collage_11, R.drawable.collage_12,
		R.drawable.collage_13, R.drawable.collage_14, R.drawable.collage_15, R.drawable.collage_16};
	
	static int[] thumbResIds =  {R.drawable.collage_frame_tab, R.drawable.collage_01_tab, R.drawable.collage_02_tab,
		R.drawable.collage_03_tab, R.drawable.collage_04_tab, R.drawable.collage_07_tab, R.drawable.collage_08_tab,
		R.drawable.collage_09_tab, R.drawable.collage_10_tab, R.drawable.collage_11_tab, R.drawable.collage_12_tab,
		R.drawable.collage_13_tab, R.drawable.collage_14_tab, R.drawable.collage_15_tab, R.drawable.collage_16_tab};
	
	/**
	 * Comma-separated groups of four colon-separated integers, one string per drawable. The
	 * strings for collage_03, collage_08 through collage_12 and collage_13 are identical to
	 * BorderListLoader's strings for the same drawables.
	 */
	public static String coordinates[]={
		"461:87:654:284,169:55:367:252,154:322:351:548,460:417:659:612",
		"319:8:443:186,550:111:690:314,88:141:227:344,221:442:360:645,536:403:673:604",
		"297:93:469:280,590:229:752:393,34:204:191:377,149:515:311:680,413:495:577:666",
		"45:11:212:222,366:43:529:266,619:237:780:478,99:406:260:624,421:529:589:747",
		"449:24:601:152,88:21:253:184,293:252:466:405,600:248:753:398,89:448:255:616,421:497:585:649",
		"341:15:543:228,25:121:209:311,598:170:785:361,127:460:301:647,389:466:572:653",
		"245:12:474:268,18:187:194:394,301:353:477:552,606:154:780:359,78:461:234:647,584:479:755:674",
		"341:9:474:214,596:176:712:373,91:131:221:352,345:303:468:497,59:452:178:641,606:488:725:662",
		"90:49:264:213,330:184:451:410,525:15:626:201,45:418:239:595,599:402:776:576",
		"211:53:409:249,485:29:682:222,90:382:285:576,503:360:695:553",
		"57:35:236:237,547:34:725:229,307:330:486:522,580:417:757:612,41:450:223:645",
		"77:55:269:282,447:134:685:313,95:449:367:655,477:460:667:691",
		"595:45:773:219,65:41:377:199,84:374:306:532,569:384:713:652",
		"120:60:425:247,496:85:692:337,156:346:368:626,449:437:721:620",
		"166:75:373:337, 419:2:637:279, 496:351:706:620, 157:402:354:666"};
	
	/**
	 * A second set of groups per drawable in the same format; at every index it has the same
	 * number of groups as the matching coordinates entry, for example six at index 4 and four at
	 * index 0.
	 */
	public static String altCoordinates[]={
		"418:285:695:412,130:254:398:349,110:547:375:760,424:610:707:784",
		"232:189:537:279,441:315:790:404,9:346:323:440,119:650:440:783,468:606:780:785",
		"210:275:559:375,15:376:205:501,572:389:775:520,99:681:343:789,377:667:621:789",
		"312:263:594:429,18:223:255:386,603:458:788:646,80:600:286:786,370:717:642:789",
		"378:164:705:233,10:187:279:255,264:417:505:485,546:405:788:485,43:628:301:788,370:653:644:787",
		"293:226:573:354,10:315:220:475,589:363:789:625,67:645:348:787,373:652:599:794",
		"203:270:522:342,9:405:197:453,593:365:794:472,291:555:488:715,54:655:256:787,553:678:790:789",
		"281:207:534:294,22:351:302:449,530:370:790:472,280:494:537:660,10:640:224:786,548:663:784:787",
		"19:215:316:396,278:415:495:588,463:202:680:393,7:600:287:794,572:577:790:787",
		"179:251:442:377,454:229:718:315,50:582:317:771,462:553:729:742",
		"8:297:296:435,505:286:791:402,267:584:535:773,533:671:790:792,13:707:269:793",
		"11:283:343:443,395:318:729:457,26:658:393:796,400:695:765:793",
		"17:211:422:364,563:234:788:375,22:543:375:782,464:670:786:787",
		"57:249:453:339,386:341:783:434,97:632:398:793,438:623:736:788",
		"399:278:678:355, 147:332:387:406, 432:616:771:736, 93:664:416:776"};
	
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
				// Remote entries set only coordinates, so their altCoordinates stays null.
				item.coordinates = remoteItems.get(index).get("cordinate");
				items.add(item);
			}
		}
		ImageItem defItem;
		// Bounded by imageResIds.length (15); the other three arrays each need at least that many
		// entries. Index 5, for instance, gives collage_07, collage_07_tab and two strings of five
		// groups each.
		for (int index = 0; index < imageResIds.length; index++) {
			defItem = new ImageItem();
			defItem.thumbResId = thumbResIds[index];
			defItem.imageResId = imageResIds[index];
			defItem.coordinates = coordinates[index];
			defItem.altCoordinates = altCoordinates[index];
			items.add(defItem);
		}
		return items;
	}
}
