/*
 * Builds the ten built-in recipes in code. One static method creates a fresh ArrayList, fills a
 * new RecipeBean for each dish through its setters, and returns the list in insertion order. No
 * state is kept between calls, so each call yields new bean objects and new ingredient and step
 * lists. Every bean is flagged as built in and gets an id of the form builtin_N, with N running
 * from 1 to 10 in list order.
 */
package com.rennerel.funs.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 内置菜谱数据
 */
public class RecipeData {

    /**
     * Nothing is cached, so callers may change the returned list and beans without affecting later
     * calls; the cost is rebuilding ten beans and parsing ten colour strings each time. The
     * ingredient and step lists inside each bean come from Arrays.asList, so they are fixed-size:
     * set works, but add or remove throws UnsupportedOperationException.
     */
    public static List<RecipeBean> getBuiltInRecipes() {
        // A plain ArrayList, so the outer list itself can be appended to or sorted; position i
        // holds the recipe whose id is builtin_(i+1).
        List<RecipeBean> list = new ArrayList<>();

        // 1. 番茄炒蛋
        RecipeBean r1 = new RecipeBean();
        // Ids must stay unique across the entries; the builtin_ prefix plus a running number keeps
        // them apart, so a new entry would take builtin_11.
        r1.setId("builtin_1");
        r1.setName("番茄炒蛋");
        r1.setCategory("家常菜");
        // Cook time, servings and difficulty are display text with the unit inside, such as 15分钟
        // for fifteen minutes, so no number is stored; anything needing minutes would have to
        // parse the text.
        r1.setCookTime("15分钟");
        r1.setDifficulty("简单");
        r1.setServings("2人份");
        // The image is given as a name string, not an int resource id, so a renamed or missing
        // resource is not caught at compile time.
        r1.setImageRes("fanqiechaodan");
        // Color.parseColor turns the #RRGGBB text into a packed ARGB int with full alpha, e.g.
        // #E53935 becomes 0xFFE53935; a malformed string throws IllegalArgumentException here and
        // aborts building the whole list.
        r1.setImageColor(Color.parseColor("#E53935"));
        // Ratings are float literals; across the ten entries they lie between 4.3 and 4.9.
        r1.setRating(4.8f);
        // Set to true on every entry in this method.
        r1.setBuiltIn(true);
        // Each ingredient is one string: the name, a space, then the quantity; quantities such as
        // 适量 (to taste) carry no number.
        r1.setIngredients(Arrays.asList(
                "番茄 2个", "鸡蛋 3个", "葱花 适量", "盐 1小勺", "糖 半小勺", "食用油 适量"
        ));
        // List order is the cooking order, so steps must be added in sequence; entries here have
        // five or six steps.
        r1.setSteps(Arrays.asList(
                "番茄洗净切块，鸡蛋打散加少许盐搅匀",
                "锅中倒油，油热后倒入蛋液，炒至凝固后盛出备用",
                "锅中再加少许油，倒入番茄块翻炒出汁",
                "加入糖和盐调味，番茄软烂后加入炒好的鸡蛋",
                "翻炒均匀，撒上葱花即可出锅"
        ));
        // Tips are one free-text string, not a list, even when they hold several sentences.
        r1.setTips("番茄可以先用开水焯一下去皮，口感更好。炒鸡蛋时火要大，动作要快，蛋才会松软。");
        // Each bean is added right after it is filled, so list order matches the numbered comments
        // and the ids.
        list.add(r1);

        // 2. 红烧肉
        RecipeBean r2 = new RecipeBean();
        r2.setId("builtin_2");
        r2.setName("红烧肉");
        r2.setCategory("家常菜");
        r2.setCookTime("90分钟");
        // Only two difficulty values occur in this method, 简单 and 中等.
        r2.setDifficulty("中等");
        r2.setServings("4人份");
        r2.setImageRes("hongshaorou");
        r2.setImageColor(Color.parseColor("#8D6E63"));
        r2.setRating(4.9f);
        r2.setBuiltIn(true);
        r2.setIngredients(Arrays.asList(
                "五花肉 500克", "生姜 3片", "大蒜 3瓣", "八角 2个",
                "桂皮 1小块", "冰糖 30克", "生抽 2大勺", "老抽 1大勺", "料酒 2大勺"
        ));
        r2.setSteps(Arrays.asList(
                "五花肉切块，冷水下锅焯水，撇去浮沫后捞出沥干",
                "锅中不放油，将肉块小火煎出油脂，煎至表面微黄",
                "加入冰糖小火炒出糖色，翻炒上色",
                "加入姜片、大蒜、八角、桂皮爆香",
                "加入生抽、老抽、料酒，加开水没过肉块",
                "大火烧开后转小火焖炖60分钟，最后大火收汁"
        ));
        r2.setTips("炒糖色是关键，冰糖小火慢炒至褐色即可。焖炖时间越长，肉越软烂入味。");
        list.add(r2);

        // 3. 麻婆豆腐
        RecipeBean r3 = new RecipeBean();
        r3.setId("builtin_3");
        r3.setName("麻婆豆腐");
        // Four category strings occur here: 家常菜 on five entries, 川菜 on three, 粤菜 and 素菜 on one
        // each; a new entry meant to share a category must reuse the exact text.
        r3.setCategory("川菜");
        r3.setCookTime("25分钟");
        r3.setDifficulty("中等");
        r3.setServings("2人份");
        r3.setImageRes("mapodoufu");
        r3.setImageColor(Color.parseColor("#D84315"));
        r3.setRating(4.7f);
        r3.setBuiltIn(true);
        r3.setIngredients(Arrays.asList(
                "嫩豆腐 1块", "猪肉末 100克", "郫县豆瓣酱 1大勺", "花椒粉 半小勺",
                "蒜末 适量", "姜末 适量", "葱花 适量", "淀粉 适量", "蚝油 1大勺"
        ));
        r3.setSteps(Arrays.asList(
                "豆腐切小块，开水加盐焯水1分钟后捞出",
                "锅中倒油，加入猪肉末炒至变色",
                "加入郫县豆瓣酱、姜末、蒜末炒出红油",
                "加入适量水或高汤，放入豆腐块，加蚝油",
                "中火煮3-5分钟，加水淀粉勾芡",
                "出锅前撒上花椒粉和葱花"
        ));
        r3.setTips("豆腐焯水可以去除豆腥味并使豆腐不易碎。勾芡要分次加入，边加边搅拌。");
        list.add(r3);

        // 4. 宫保鸡丁
        RecipeBean r4 = new RecipeBean();
        r4.setId("builtin_4");
        r4.setName("宫保鸡丁");
        r4.setCategory("川菜");
        r4.setCookTime("30分钟");
        r4.setDifficulty("中等");
        r4.setServings("3人份");
        r4.setImageRes("gongbaojiding");
        r4.setImageColor(Color.parseColor("#FF8F00"));
        r4.setRating(4.6f);
        r4.setBuiltIn(true);
        // Ingredient counts vary per recipe, from six up to the eleven used here, so nothing
        // assumes a fixed length.
        r4.setIngredients(Arrays.asList(
                "鸡胸肉 300克", "花生米 50克", "干辣椒 8个", "花椒 1小勺",
                "大蒜 3瓣", "生姜 3片", "葱段 适量", "生抽 1大勺", "醋 1大勺",
                "糖 1大勺", "淀粉 适量"
        ));
        r4.setSteps(Arrays.asList(
                "鸡胸肉切丁，加生抽、淀粉腌制15分钟",
                "调制宫保汁：生抽、醋、糖、淀粉、水混合",
                "花生米小火炒熟备用",
                "锅中倒油，小火炒香干辣椒和花椒",
                "加入鸡丁大火炒至变色，加姜蒜片翻炒",
                "倒入宫保汁翻炒均匀，最后加入花生米和葱段"
        ));
        r4.setTips("鸡肉腌制后更嫩滑。花生米要最后放，保持酥脆口感。");
        list.add(r4);

        // 5. 清蒸鲈鱼
        RecipeBean r5 = new RecipeBean();
        r5.setId("builtin_5");
        r5.setName("清蒸鲈鱼");
        r5.setCategory("粤菜");
        r5.setCookTime("20分钟");
        r5.setDifficulty("简单");
        r5.setServings("2人份");
        r5.setImageRes("qingzhengluyu");
        r5.setImageColor(Color.parseColor("#4DB6AC"));
        r5.setRating(4.5f);
        r5.setBuiltIn(true);
        r5.setIngredients(Arrays.asList(
                "鲈鱼 1条（约500克）", "姜丝 适量", "葱丝 适量",
                "红椒丝 少许", "蒸鱼豉油 2大勺", "料酒 1大勺", "食用油 适量"
        ));
        r5.setSteps(Arrays.asList(
                "鲈鱼清理干净，身上划几刀，抹上少许盐和料酒",
                "盘底铺姜片，放上鱼，鱼身上放姜丝",
                "水开后上锅蒸8-10分钟",
                "蒸好后倒掉盘中积水，铺上葱丝和红椒丝",
                "淋上蒸鱼豉油，最后淋上烧热的油"
        ));
        r5.setTips("蒸的时间不要太长，鱼肉刚熟最嫩。淋热油是关键，可以激发葱姜的香味。");
        list.add(r5);

        // 6. 糖醋排骨
        RecipeBean r6 = new RecipeBean();
        r6.setId("builtin_6");
        r6.setName("糖醋排骨");
        r6.setCategory("家常菜");
        r6.setCookTime("45分钟");
        r6.setDifficulty("中等");
        r6.setServings("3人份");
        r6.setImageRes("tangcupaigu");
        r6.setImageColor(Color.parseColor("#C62828"));
        r6.setRating(4.8f);
        r6.setBuiltIn(true);
        r6.setIngredients(Arrays.asList(
                "小排 500克", "白糖 3大勺", "醋 3大勺", "生抽 2大勺",
                "料酒 1大勺", "番茄酱 1大勺", "生姜 3片", "白芝麻 适量"
        ));
        r6.setSteps(Arrays.asList(
                "小排冷水下锅焯水，撇去浮沫后捞出",
                "锅中倒油，加白糖小火炒出糖色",
                "放入小排翻炒上色，加姜片",
                "加入生抽、料酒、番茄酱，加开水没过排骨",
                "大火烧开转小火焖30分钟",
                "加入醋，大火收汁至浓稠，撒白芝麻出锅"
        ));
        r6.setTips("糖醋排骨的糖醋比例很重要，一般是1:1。醋要后放，避免挥发。");
        list.add(r6);

        // 7. 鱼香肉丝
        RecipeBean r7 = new RecipeBean();
        r7.setId("builtin_7");
        r7.setName("鱼香肉丝");
        r7.setCategory("川菜");
        r7.setCookTime("25分钟");
        r7.setDifficulty("中等");
        r7.setServings("2人份");
        r7.setImageRes("yuxiangrousi");
        r7.setImageColor(Color.parseColor("#EF6C00"));
        r7.setRating(4.6f);
        r7.setBuiltIn(true);
        r7.setIngredients(Arrays.asList(
                "猪里脊 200克", "木耳 适量", "胡萝卜 半根", "青椒 1个",
                "郫县豆瓣酱 1大勺", "泡椒 适量", "姜蒜末 适量",
                "糖 1大勺", "醋 1大勺", "生抽 1大勺", "淀粉 适量"
        ));
        r7.setSteps(Arrays.asList(
                "猪肉切丝，加生抽、淀粉腌制10分钟",
                "木耳泡发切丝，胡萝卜、青椒切丝",
                "调制鱼香汁：糖、醋、生抽、淀粉、水",
                "锅中倒油，将肉丝炒至变色后盛出",
                "锅中加油，炒香郫县豆瓣酱、泡椒、姜蒜末",
                "加入配菜翻炒，再加入肉丝和鱼香汁，翻炒均匀"
        ));
        r7.setTips("鱼香肉丝没有鱼，鱼香味来自泡椒、郫县豆瓣酱和糖醋的配合。火候要大，快速翻炒。");
        list.add(r7);

        // 8. 蛋炒饭
        RecipeBean r8 = new RecipeBean();
        r8.setId("builtin_8");
        r8.setName("蛋炒饭");
        r8.setCategory("家常菜");
        r8.setCookTime("10分钟");
        r8.setDifficulty("简单");
        r8.setServings("1人份");
        r8.setImageRes("danchaofan");
        r8.setImageColor(Color.parseColor("#FFC107"));
        r8.setRating(4.3f);
        r8.setBuiltIn(true);
        // The optional ham is still an ordinary entry; only the full-width (可选) suffix in its text
        // marks it as optional.
        r8.setIngredients(Arrays.asList(
                "剩饭 1碗", "鸡蛋 2个", "葱花 适量", "盐 适量", "食用油 适量", "火腿丁 适量（可选）"
        ));
        r8.setSteps(Arrays.asList(
                "鸡蛋打散，加少许盐",
                "锅中多放油，油热后倒入蛋液炒至半凝固",
                "立即加入剩饭，大火快速翻炒使米粒分散",
                "加入火腿丁翻炒，加盐调味",
                "最后撒上葱花，翻炒几下即可出锅"
        ));
        r8.setTips("剩饭最好是隔夜饭，水分少炒出来粒粒分明。全程大火快速翻炒是关键。");
        list.add(r8);

        // 9. 可乐鸡翅
        RecipeBean r9 = new RecipeBean();
        r9.setId("builtin_9");
        r9.setName("可乐鸡翅");
        r9.setCategory("家常菜");
        r9.setCookTime("35分钟");
        r9.setDifficulty("简单");
        r9.setServings("3人份");
        r9.setImageRes("kelejichi");
        r9.setImageColor(Color.parseColor("#6D4C41"));
        r9.setRating(4.7f);
        r9.setBuiltIn(true);
        r9.setIngredients(Arrays.asList(
                "鸡翅中 12个", "可乐 1罐（330ml）", "姜片 3片",
                "大蒜 2瓣", "生抽 2大勺", "老抽 1小勺", "料酒 1大勺"
        ));
        r9.setSteps(Arrays.asList(
                "鸡翅两面划刀，冷水下锅加料酒焯水",
                "锅中少许油，将鸡翅两面煎至金黄",
                "加入姜片、大蒜爆香",
                "加入生抽、老抽翻炒上色",
                "倒入可乐，没过鸡翅，大火烧开后转小火焖15分钟",
                "大火收汁至浓稠即可"
        ));
        r9.setTips("鸡翅先煎一下可以去腥增香。可乐本身有糖分，不需要再加糖。");
        list.add(r9);

        // 10. 蒜蓉西兰花
        RecipeBean r10 = new RecipeBean();
        r10.setId("builtin_10");
        r10.setName("蒜蓉西兰花");
        r10.setCategory("素菜");
        r10.setCookTime("15分钟");
        r10.setDifficulty("简单");
        r10.setServings("2人份");
        r10.setImageRes("suanrongxilanhua");
        r10.setImageColor(Color.parseColor("#43A047"));
        r10.setRating(4.4f);
        r10.setBuiltIn(true);
        r10.setIngredients(Arrays.asList(
                "西兰花 1颗", "大蒜 5瓣", "盐 适量", "鸡精 少许", "食用油 适量", "胡萝卜 少许（点缀）"
        ));
        r10.setSteps(Arrays.asList(
                "西兰花切小朵，淡盐水浸泡10分钟后洗净",
                "烧开水，加少许盐和油，焯水1-2分钟后捞出",
                "锅中倒油，小火炒香蒜末",
                "加入西兰花大火翻炒",
                "加盐和鸡精调味，翻炒均匀即可出锅"
        ));
        r10.setTips("焯水时加盐和油可以保持西兰花的翠绿色。不要炒太久，保持脆嫩口感。");
        list.add(r10);

        // The method has no branches, so it always returns exactly ten entries.
        return list;
    }
}
