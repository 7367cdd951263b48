/*
 * Builds in-memory video list entries and two hard-coded catalogs of cat-care videos for display
 * in a list. Each entry carries two text lines, a short status string, a video address, a
 * thumbnail address and an integer type. getItemType exposes that type so a multi-item adapter
 * from the com.chad.library adapter library can pick a row layout per entry. getData builds ten
 * entries, all of type 2, whose third text is a play count; getData2 builds twelve entries, all of
 * type 1, whose third text is a clip length in minutes and seconds. Both factories allocate a new
 * list on every call, so calls share no state and need no particular order.
 */
package cat.park.pten.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable lets an instance and its fields go through Java serialization, and MultiItemEntity
 * lets the adapter ask each entry for getItemType. All fields are public and mutable, so any code
 * holding an entry can change it after it is built.
 */
public class VideoModel implements Serializable, MultiItemEntity {

    /**
     * Holds the video's headline text in both factories.
     */
    public String title;   // 标题
    /**
     * getData puts the same category label in all ten entries, while getData2 puts a different
     * uploader label in most entries.
     */
    public String title2;  // 标题2
    /**
     * Free-form text, not a parsed time: getData stores view counts such as "10000+播放" and
     * getData2 stores durations such as "01:49". Nothing in this class converts, compares or sorts
     * by it.
     */
    public String time;    // 时间
    /**
     * Address of an .mp4 video, with its query parameters kept verbatim; this class never fetches
     * or checks it.
     */
    public String url;     // 链接
    /**
     * Thumbnail image address, stored exactly as given.
     */
    public String img;     // 图片
    /**
     * Layout selector returned by getItemType. The factories use only 2 (getData) and 1
     * (getData2), and any other value passes through unchecked.
     */
    public int type;       // 类型

    /**
     * Assigns all six values as given, with no null, empty or range checks, so a null title or url
     * is stored as is.
     */
    public VideoModel(String title, String title2, String time, String url, String img, int type) {
        this.title = title;
        this.title2 = title2;
        this.time = time;
        this.url = url;
        this.img = img;
        this.type = type;
    }

    /**
     * Returns ten entries in the order of the add calls below, so the first one added sits at
     * index 0. Every entry has type 2 and the same second line.
     */
    public static List<VideoModel> getData() {
        // A new list on each call, so a caller that sorts, removes or appends items does not
        // change what the next call returns; the entries are also new objects each time.
        List<VideoModel> videoModelList = new ArrayList<>();
        // Example entry: headline, category label, play-count text "10000+播放", video address,
        // thumbnail, type 2. The play-count texts step down from 10000+ to 5000+ down this list
        // only because of the order of these add calls; nothing here sorts them.
        videoModelList.add(new VideoModel("10个养猫小技巧，暴增你的幸福感，快乐吸猫每一天！","视频攻略", "10000+播放",
                "https://vd3.bdstatic.com/mda-jhtk29ym81pbu8mf/sc/mda-jhtk29ym81pbu8mf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824740-0-0-b3b70eea18567d913716d6bd2d7d81eb&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Fa0a60cc9f23ce8b26afc9860949d2ad6.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=19dd962a4fcf23adbee37206219b4e8d",2));
        videoModelList.add(new VideoModel("养猫究竟会有什么好处呢？","视频攻略", "9000+播放",
                "https://vd3.bdstatic.com/mda-mf0kept0w91tp60k/sc/cae_h264/1622557750124253508/mda-mf0kept0w91tp60k.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824792-0-0-6b554c7f9532e904a6342bc6427f3145&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D4065532576%2C1257929452%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=99bca304b21b870f44c260d6377c2502",2));
        videoModelList.add(new VideoModel("初次养猫就选这3个品种，便宜可爱又粘人，好养更好撸","视频攻略", "8000+播放",
                "https://vd2.bdstatic.com/mda-jiree2wzxwgb37ds/sc/mda-jiree2wzxwgb37ds.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824834-0-0-61ed8ab36d9d8ac62525a937293d0e6d&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F02744b17e52e9ec10abfd684d32bd914.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=7c07064f68c2c6c3dda0cec2736b2395",2));
        videoModelList.add(new VideoModel("养猫需不需要买猫窝？先了解一下猫咪的习惯再说","视频攻略", "7000+播放",
                "https://vd4.bdstatic.com/mda-mccmqu4p214khd33/fhd/cae_h264_nowatermark/1615620600/mda-mccmqu4p214khd33.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824872-0-0-a0a435d813642c17061da7c124c0099d&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F16b8c42a30a690a41fb959abe58b4e5b.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=8f67ba92aeb7233560cca607bdc594b2",2));
        videoModelList.add(new VideoModel("不要盲目跟风养猫，猫有3个明显缺点，很多人都无法接受","视频攻略", "7000+播放",
                "https://vd2.bdstatic.com/mda-ji1m733whdznrc8u/sc/mda-ji1m733whdznrc8u.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824904-0-0-3b5f56a665bcb41886f52076765e7515&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F06369cd1d01efeaec28865b44ebf9e04.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=eefe9481ca38aefc7eb0d91a37be9fb0",2));
        videoModelList.add(new VideoModel("如果你打算养猫，这种性格的猫一定不要养！","视频攻略", "6000+播放",
                "https://vd3.bdstatic.com/mda-kkdkhai13sri4xtd/v1-cae/1080p/mda-kkdkhai13sri4xtd.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824963-0-0-8c08dc4cf0bc6d42f1b888eea21531be&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F82957e61fece6a1cdb6f830c05b39e56.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=0f83e6f6a5b40e205cea4d7801773b3a",2));
        videoModelList.add(new VideoModel("养猫禁忌，这5个危险行为不要做，不然你会后悔的","视频攻略", "6000+播放",
                "https://vd2.bdstatic.com/mda-mguc99myiavcafgq/sc/cae_h264_clips/1627549851346565324/mda-mguc99myiavcafgq.mp4?auth_key=1628824999-0-0-0417b4540053d96beaf339c99c3f65a5&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1855715890%2C1727204164%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=dfd50612f9beed5300de22e0ffd0e5e0",2));
        videoModelList.add(new VideoModel("养猫注意几件事，你的猫一般很健康","视频攻略", "6000+播放",
                "https://vd3.bdstatic.com/mda-jgvkvt55i1rpyw8c/sc/mda-jgvkvt55i1rpyw8c.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628825030-0-0-96d124fe30a118ffa66c592afd1f0100&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2Ff2db4e35c3bb68db6941a8b10f7ed71a.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=e16880668adf307dd466720aa909c576",2));
        // The same headline appears in getData2 with an uploader label, a duration and type 1. The
        // two lists are built independently, so one video topic can appear in both with different
        // layouts.
        videoModelList.add(new VideoModel("养猫超超超基础攻略，37条养猫冷知识，新手轻松征服傲娇小孽畜","视频攻略", "5000+播放",
                "https://vd2.bdstatic.com/mda-mfiferg5rigrmymh/1080p/cae_h264/1624101681568576471/mda-mfiferg5rigrmymh.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628825090-0-0-52848e6032f5a0196542f09db38c8276&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3013389302%2C3448122055%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=3efdfb7b865bc118e86f67443cd08a51",2));
        // Last entry of getData. A new add call after it extends the list without shifting the
        // indexes of earlier entries.
        videoModelList.add(new VideoModel("新手养猫：常见的7种“意外”，有的致死率高达95%，一定要注意","视频攻略", "5000+播放",
                "https://vd4.bdstatic.com/mda-meuabzgq28ipm73m/1080p/cae_h264/1622273325132480393/mda-meuabzgq28ipm73m.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628825148-0-0-221f2a0aa146e4b3537c1149d41a81b8&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F0a05fa31b019764d778076fc5ef1a1fa.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=76e27586d39794dbb125a7e57f4429c2",2));
        // The caller receives an ordinary modifiable ArrayList of size ten.
        return videoModelList;
    }

    /**
     * Returns twelve entries in insertion order, all of type 1. Here the second line names an
     * uploader and time holds a clip length, so a type 1 row reads these fields with a different
     * meaning from a type 2 row.
     */
    public static List<VideoModel> getData2() {
        // Like getData, each call builds a fresh list and fresh entries.
        List<VideoModel> videoModelList = new ArrayList<>();
        // Example: time "01:49" is a minutes:seconds string. Across this list it runs from "00:49"
        // to "08:05", and no code here turns it into a number.
        videoModelList.add(new VideoModel("科学养猫攻略之新手养猫注意事项","上传者一", "01:49",
                "https://vd2.bdstatic.com/mda-nfk51m2wbqg2tup8/sc/cae_h264/1655800290018024183/mda-nfk51m2wbqg2tup8.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736880-0-0-f8b001e51f6d08e3ca285e55c5ae417d&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0680480160&vid=4704632061907993646&abtest=104959_1&klogid=0680480160",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D886622589%2C1207219707%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=4ba2dd0779614524be1dda2017f003e6",1));
        videoModelList.add(new VideoModel("新手养猫必看，超详细第一次养猫攻略指南","上传者二", "03:08",
                "https://vd4.bdstatic.com/mda-nds2d27prk4bp00z/sc/cae_h264_delogo/1651025488937045623/mda-nds2d27prk4bp00z.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736917-0-0-2d3a5bffd702b253d0a98528c75e27ca&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0717377806&vid=4513865737375215602&abtest=104959_1&klogid=0717377806",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3189608069%2C1753204119%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=4f94cf014d98952dc77cef11ace25c50",1));
        videoModelList.add(new VideoModel("新手养猫攻略，本人根据多年的养猫经验整理了几条养猫小tips","上传者三", "05:09",
                "https://vd4.bdstatic.com/mda-mj3btriqe9fqxnkf/sc/cae_h264_nowatermark/1633566229397801098/mda-mj3btriqe9fqxnkf.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736950-0-0-e9a664441d0145447e422207c514ad4e&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0750562824&vid=13808151246309640512&abtest=104959_1&klogid=0750562824",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D2125195062%2C2253721381%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=75b2a9b6f6e96cab199d19601468e94f",1));
        videoModelList.add(new VideoModel("养猫超超超基础攻略，37条养猫冷知识，新手轻松征服傲娇小孽畜","上传者四", "08:05",
                "https://vd2.bdstatic.com/mda-mfiferg5rigrmymh/sc/cae_h264/1624101681540192364/mda-mfiferg5rigrmymh.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736998-0-0-8a06271291432cd1cfdf19c51f2f1379&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0798083166&vid=2444680162144622159&abtest=104959_1&klogid=0798083166",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3013389302%2C3448122055%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=72e3801f0d48342887e2a5198197d4dc",1));
        videoModelList.add(new VideoModel("养猫和养狗区别有多大？养猫完全就是找虐！","上传者五", "03:21",
                "https://vd2.bdstatic.com/mda-kjfjk8r00pj259dh/v1-hknm/sc/mda-kjfjk8r00pj259dh.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824399-0-0-4178ed88ec96179cba05e331bfcf5aa7&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ftukuimg.bdstatic.com%2Fprocessed%2F2db20933b19c882578aa099eb09a8ac8.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=1a9e0ab2ab16b81e725bb0ceb284a22c",1));
        // This headline and uploader label appear again further down, with the same thumbnail but
        // a different video address. Both entries are added, since nothing here removes
        // duplicates.
        videoModelList.add(new VideoModel("养猫最最最基础攻略，5招教你如何征服美丽猫咪！","上传者六", "05:07",
                "https://vd2.bdstatic.com/mda-jaikxh0jmi8i6u6y/1080p/mda-jaikxh0jmi8i6u6y.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1628824601-0-0-b15863ba0330fc9c796437a939309897&bcevod_channel=searchbox_feed&pd=1&pt=3&abtest=",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F6853f25e718ba70b7030607960338bc5.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=0&size=f672_448&n=0&g=0n&q=80?sec=0&t=fe28eaff1de51e530455c4efc8573a22",1));
        videoModelList.add(new VideoModel("新手养猫详细攻略：刚开始养猫需要做哪些准备？","上传者七", "02:41",
                "https://vd3.bdstatic.com/mda-ni5b979tmrd2j6t5/sc/h264/1662451042031248835/mda-ni5b979tmrd2j6t5.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736579-0-0-b402946ca43ddf1ab00fd7d46edc4c9f&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0379562665&vid=8377090861367399044&abtest=104959_1&klogid=0379562665",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D988206426%2C317101213%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=73d3c8f8845e25fe75ce4580582c006c",1));
        videoModelList.add(new VideoModel("猫咪留守攻略，新手养猫必看","上传者八", "01:49",
                "https://vd2.bdstatic.com/mda-nin1qpfma7vqcx4j/sc/cae_h264/1663896198488880204/mda-nin1qpfma7vqcx4j.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736671-0-0-5305a0e62f6beebdabd323162e474e68&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0471600790&vid=18152524434111247109&abtest=104959_1&klogid=0471600790",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D1132644403%2C3160957643%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=11b63daa4997b67e9eb3007cd7ae0322",1));
        videoModelList.add(new VideoModel("养猫最基础的小知识你知道吗？","上传者九", "00:49",
                "https://vd4.bdstatic.com/mda-nih6wgc5fwn4mnke/sc/cae_h264/1663479189776463109/mda-nih6wgc5fwn4mnke.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736716-0-0-befe59bb29941e5969265472a5441f62&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0516237675&vid=2614829245047151172&abtest=104959_1&klogid=0516237675",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3595176052%2C3193389798%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=445212bf12a8489093c912d595845335",1));
        videoModelList.add(new VideoModel("养猫前必看，看看这七点，教你如何选猫避坑","上传者十", "02:42",
                "https://vd2.bdstatic.com/mda-niu6ce0bzfeuxjeg/sc/cae_h264/1664426030822241373/mda-niu6ce0bzfeuxjeg.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736768-0-0-0f20725dc4c527b6aa3ea6252d762ef6&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0568529728&vid=5389533388758879570&abtest=104959_1&klogid=0568529728",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3013314094%2C502274389%26fm%3D222%26app%3D108%26f%3DJPEG&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=309f680cf45adc69b91ab90331891ac3",1));
        // Repeats the headline and uploader of the earlier entry. Code that keys items by title
        // would see two entries for one key, while lookup by list index keeps them apart.
        videoModelList.add(new VideoModel("养猫最最最基础攻略，5招教你如何征服美丽猫咪！","上传者六", "05:07",
                "https://vd2.bdstatic.com/mda-jaikxh0jmi8i6u6y/sc/mda-jaikxh0jmi8i6u6y.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736806-0-0-bcc14c22e98eb5a4be3b3977fe796fab&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0606278553&vid=16212477441073863260&abtest=104959_1&klogid=0606278553",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Fpic.rmb.bdstatic.com%2F6853f25e718ba70b7030607960338bc5.jpeg&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=4ed371331dcc108640aae22510469a23",1));
        videoModelList.add(new VideoModel("养猫一定要知道的3个存粮小技巧！","上传者十一", "02:28",
                "https://vd3.bdstatic.com/mda-ni62dw571r6ztmrp/sc/cae_h264/1662544193651392403/mda-ni62dw571r6ztmrp.mp4?v_from_s=hkapp-haokan-nanjing&auth_key=1665736847-0-0-d4baed883c7b70bbe5083df16fb03e79&bcevod_channel=searchbox_feed&cd=0&pd=1&pt=3&logid=0647270019&vid=9737632502422733387&abtest=104959_1&klogid=0647270019",
                "https://gimg0.baidu.com/gimg/src=http%3A%2F%2Ff7.baidu.com%2Fit%2Fu%3D3770556357%2C963106193%26fm%3D222%26app%3D106%26f%3DJPEG%3Fw%3D657%26h%3D370%26s%3D713B39D752421EE640A185EC03004063&refer=http%3A%2F%2Fwww.baidu.com&app=2026&size=f672_448&n=0&g=0n&q=80?sec=0&t=9c6b06d5010662a67f2735f3de1e8e05",1));
        // Size is twelve: eleven distinct headlines plus one repeat.
        return videoModelList;
    }

    /**
     * The multi-item adapter calls this for each entry to choose its row layout. It reads the
     * public type field on every call, so a change to type after construction is seen by the next
     * call.
     */
    @Override
    public int getItemType() {
        return type;
    }
}
