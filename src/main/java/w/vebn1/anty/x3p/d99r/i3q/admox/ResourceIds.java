/*
 * Holds fixed numeric tables and no behaviour: 500 int constants named resId1 to resId500 and 79
 * int arrays named resIdArray1 to resIdArray79, all public static final, with no methods and no
 * code in this class that reads them. The ints are constant variables, so the compiler copies
 * their values into any class that reads them, and reading one does not start this class's
 * initialisation. The arrays are different: they are built once, when the class is initialised,
 * which happens the first time any array field is read. Because final fixes only the array
 * reference, every reader shares the same array objects, and a write into an element is seen by
 * all of them.
 */
package w.vebn1.anty.x3p.d99r.i3q.admox;

/**
 * Declared final, so it cannot be subclassed. With no constructor written, Java supplies an
 * implicit public no-argument constructor, so instances can be created, but they carry no state
 * because every field is static.
 */
public final class ResourceIds {
	/**
	 * The resId constants are plain int values from 0 to 123, and many repeat, so two names can
	 * hold the same number; this class ties none of them to the arrays below. Because each is a
	 * compile-time constant, changing a value here does not reach classes that were compiled
	 * against the old value until those classes are compiled again.
	 */
	public static final int resId1 = 67;
	public static final int resId2 = 6;
	public static final int resId3 = 19;
	/**
	 * Equal to resId12, resId38 and several later constants, all of which hold 4; code that
	 * compares these constants by value cannot tell them apart.
	 */
	public static final int resId4 = 4;
	public static final int resId5 = 82;
	public static final int resId6 = 10;
	public static final int resId7 = 9;
	public static final int resId8 = 3;
	public static final int resId9 = 89;
	public static final int resId10 = 18;
	public static final int resId11 = 28;
	public static final int resId12 = 4;
	/**
	 * Holds 1, the same as resId16 and resId47, so a switch over this class's constants could not
	 * use more than one of these names as case labels.
	 */
	public static final int resId13 = 1;
	public static final int resId14 = 17;
	public static final int resId15 = 35;
	public static final int resId16 = 1;
	public static final int resId17 = 8;
	public static final int resId18 = 10;
	public static final int resId19 = 26;
	public static final int resId20 = 13;
	public static final int resId21 = 2;
	public static final int resId22 = 13;
	public static final int resId23 = 24;
	public static final int resId24 = 7;
	public static final int resId25 = 69;
	public static final int resId26 = 92;
	public static final int resId27 = 17;
	public static final int resId28 = 20;
	public static final int resId29 = 65;
	public static final int resId30 = 86;
	public static final int resId31 = 36;
	public static final int resId32 = 97;
	public static final int resId33 = 3;
	public static final int resId34 = 87;
	public static final int resId35 = 5;
	public static final int resId36 = 58;
	/**
	 * At 123, this is the largest value among the int constants. The smallest is 0, held first by
	 * resId89 and then by many later names.
	 */
	public static final int resId37 = 123;
	public static final int resId38 = 4;
	public static final int resId39 = 2;
	public static final int resId40 = 74;
	public static final int resId41 = 95;
	public static final int resId42 = 3;
	public static final int resId43 = 121;
	public static final int resId44 = 9;
	public static final int resId45 = 94;
	public static final int resId46 = 22;
	public static final int resId47 = 1;
	public static final int resId48 = 29;
	public static final int resId49 = 8;
	public static final int resId50 = 17;
	public static final int resId51 = 10;
	public static final int resId52 = 27;
	public static final int resId53 = 4;
	public static final int resId54 = 3;
	public static final int resId55 = 56;
	public static final int resId56 = 66;
	public static final int resId57 = 75;
	public static final int resId58 = 38;
	public static final int resId59 = 2;
	public static final int resId60 = 52;
	public static final int resId61 = 85;
	public static final int resId62 = 118;
	public static final int resId63 = 57;
	public static final int resId64 = 87;
	public static final int resId65 = 29;
	public static final int resId66 = 106;
	public static final int resId67 = 77;
	public static final int resId68 = 112;
	public static final int resId69 = 64;
	public static final int resId70 = 83;
	public static final int resId71 = 101;
	public static final int resId72 = 5;
	public static final int resId73 = 73;
	public static final int resId74 = 8;
	public static final int resId75 = 105;
	public static final int resId76 = 102;
	public static final int resId77 = 7;
	public static final int resId78 = 7;
	public static final int resId79 = 8;
	public static final int resId80 = 17;
	public static final int resId81 = 14;
	public static final int resId82 = 19;
	public static final int resId83 = 29;
	public static final int resId84 = 11;
	public static final int resId85 = 60;
	public static final int resId86 = 11;
	public static final int resId87 = 25;
	public static final int resId88 = 15;
	/**
	 * The first constant that holds 0. Later ones such as resId95, resId105 and resId106 hold 0
	 * too, so a zero read from one of these names is not a sign that the field was never set.
	 */
	public static final int resId89 = 0;
	public static final int resId90 = 6;
	public static final int resId91 = 2;
	public static final int resId92 = 33;
	public static final int resId93 = 23;
	public static final int resId94 = 8;
	public static final int resId95 = 0;
	public static final int resId96 = 114;
	public static final int resId97 = 4;
	public static final int resId98 = 22;
	public static final int resId99 = 54;
	public static final int resId100 = 9;
	public static final int resId101 = 31;
	public static final int resId102 = 55;
	public static final int resId103 = 3;
	public static final int resId104 = 116;
	public static final int resId105 = 0;
	public static final int resId106 = 0;
	public static final int resId107 = 21;
	public static final int resId108 = 0;
	public static final int resId109 = 33;
	public static final int resId110 = 113;
	public static final int resId111 = 104;
	public static final int resId112 = 0;
	public static final int resId113 = 79;
	public static final int resId114 = 108;
	public static final int resId115 = 1;
	public static final int resId116 = 55;
	public static final int resId117 = 6;
	public static final int resId118 = 114;
	public static final int resId119 = 30;
	public static final int resId120 = 6;
	public static final int resId121 = 84;
	public static final int resId122 = 106;
	public static final int resId123 = 111;
	public static final int resId124 = 78;
	public static final int resId125 = 71;
	public static final int resId126 = 20;
	public static final int resId127 = 0;
	public static final int resId128 = 76;
	public static final int resId129 = 2;
	public static final int resId130 = 3;
	public static final int resId131 = 66;
	public static final int resId132 = 42;
	public static final int resId133 = 53;
	public static final int resId134 = 13;
	public static final int resId135 = 11;
	public static final int resId136 = 1;
	public static final int resId137 = 73;
	public static final int resId138 = 61;
	public static final int resId139 = 92;
	public static final int resId140 = 68;
	public static final int resId141 = 89;
	public static final int resId142 = 60;
	public static final int resId143 = 40;
	public static final int resId144 = 71;
	public static final int resId145 = 17;
	public static final int resId146 = 3;
	public static final int resId147 = 47;
	public static final int resId148 = 108;
	public static final int resId149 = 5;
	public static final int resId150 = 15;
	public static final int resId151 = 0;
	public static final int resId152 = 102;
	public static final int resId153 = 80;
	public static final int resId154 = 91;
	public static final int resId155 = 6;
	public static final int resId156 = 15;
	public static final int resId157 = 7;
	public static final int resId158 = 6;
	public static final int resId159 = 12;
	public static final int resId160 = 10;
	public static final int resId161 = 26;
	public static final int resId162 = 122;
	public static final int resId163 = 5;
	public static final int resId164 = 16;
	public static final int resId165 = 1;
	public static final int resId166 = 9;
	public static final int resId167 = 65;
	public static final int resId168 = 79;
	public static final int resId169 = 0;
	public static final int resId170 = 24;
	public static final int resId171 = 58;
	public static final int resId172 = 17;
	public static final int resId173 = 7;
	public static final int resId174 = 7;
	public static final int resId175 = 13;
	public static final int resId176 = 70;
	public static final int resId177 = 68;
	public static final int resId178 = 8;
	public static final int resId179 = 22;
	public static final int resId180 = 65;
	public static final int resId181 = 109;
	public static final int resId182 = 75;
	public static final int resId183 = 109;
	public static final int resId184 = 90;
	public static final int resId185 = 4;
	public static final int resId186 = 13;
	public static final int resId187 = 25;
	public static final int resId188 = 5;
	public static final int resId189 = 23;
	public static final int resId190 = 7;
	public static final int resId191 = 94;
	public static final int resId192 = 22;
	public static final int resId193 = 107;
	public static final int resId194 = 4;
	public static final int resId195 = 63;
	public static final int resId196 = 1;
	public static final int resId197 = 4;
	public static final int resId198 = 102;
	public static final int resId199 = 83;
	public static final int resId200 = 59;
	public static final int resId201 = 14;
	public static final int resId202 = 96;
	public static final int resId203 = 85;
	public static final int resId204 = 99;
	public static final int resId205 = 25;
	public static final int resId206 = 15;
	public static final int resId207 = 12;
	public static final int resId208 = 1;
	public static final int resId209 = 17;
	public static final int resId210 = 34;
	public static final int resId211 = 4;
	public static final int resId212 = 10;
	public static final int resId213 = 90;
	public static final int resId214 = 55;
	public static final int resId215 = 107;
	public static final int resId216 = 0;
	public static final int resId217 = 62;
	public static final int resId218 = 0;
	public static final int resId219 = 64;
	public static final int resId220 = 20;
	public static final int resId221 = 11;
	public static final int resId222 = 67;
	public static final int resId223 = 3;
	public static final int resId224 = 8;
	public static final int resId225 = 34;
	public static final int resId226 = 18;
	public static final int resId227 = 95;
	public static final int resId228 = 1;
	public static final int resId229 = 86;
	public static final int resId230 = 14;
	public static final int resId231 = 17;
	public static final int resId232 = 9;
	public static final int resId233 = 56;
	public static final int resId234 = 0;
	public static final int resId235 = 18;
	public static final int resId236 = 75;
	public static final int resId237 = 74;
	public static final int resId238 = 4;
	public static final int resId239 = 1;
	public static final int resId240 = 27;
	public static final int resId241 = 71;
	public static final int resId242 = 4;
	public static final int resId243 = 65;
	public static final int resId244 = 4;
	public static final int resId245 = 18;
	public static final int resId246 = 81;
	public static final int resId247 = 66;
	public static final int resId248 = 98;
	public static final int resId249 = 6;
	public static final int resId250 = 2;
	public static final int resId251 = 60;
	public static final int resId252 = 1;
	public static final int resId253 = 64;
	public static final int resId254 = 97;
	public static final int resId255 = 6;
	public static final int resId256 = 1;
	public static final int resId257 = 5;
	public static final int resId258 = 18;
	public static final int resId259 = 99;
	public static final int resId260 = 15;
	public static final int resId261 = 28;
	public static final int resId262 = 0;
	public static final int resId263 = 7;
	public static final int resId264 = 70;
	public static final int resId265 = 8;
	public static final int resId266 = 5;
	public static final int resId267 = 97;
	public static final int resId268 = 80;
	public static final int resId269 = 68;
	public static final int resId270 = 96;
	public static final int resId271 = 106;
	public static final int resId272 = 18;
	public static final int resId273 = 48;
	public static final int resId274 = 10;
	public static final int resId275 = 77;
	public static final int resId276 = 0;
	public static final int resId277 = 21;
	public static final int resId278 = 112;
	public static final int resId279 = 15;
	public static final int resId280 = 58;
	public static final int resId281 = 101;
	public static final int resId282 = 3;
	public static final int resId283 = 120;
	public static final int resId284 = 12;
	public static final int resId285 = 105;
	public static final int resId286 = 69;
	public static final int resId287 = 64;
	public static final int resId288 = 111;
	public static final int resId289 = 17;
	public static final int resId290 = 81;
	public static final int resId291 = 104;
	public static final int resId292 = 9;
	public static final int resId293 = 2;
	public static final int resId294 = 5;
	public static final int resId295 = 27;
	public static final int resId296 = 9;
	public static final int resId297 = 100;
	public static final int resId298 = 21;
	public static final int resId299 = 2;
	public static final int resId300 = 8;
	public static final int resId301 = 2;
	public static final int resId302 = 2;
	public static final int resId303 = 34;
	public static final int resId304 = 6;
	public static final int resId305 = 13;
	public static final int resId306 = 63;
	public static final int resId307 = 57;
	public static final int resId308 = 107;
	public static final int resId309 = 8;
	public static final int resId310 = 88;
	public static final int resId311 = 0;
	public static final int resId312 = 10;
	public static final int resId313 = 45;
	public static final int resId314 = 1;
	public static final int resId315 = 4;
	public static final int resId316 = 16;
	public static final int resId317 = 5;
	public static final int resId318 = 67;
	public static final int resId319 = 84;
	public static final int resId320 = 78;
	public static final int resId321 = 12;
	public static final int resId322 = 46;
	public static final int resId323 = 2;
	public static final int resId324 = 7;
	public static final int resId325 = 4;
	public static final int resId326 = 4;
	public static final int resId327 = 1;
	public static final int resId328 = 14;
	public static final int resId329 = 113;
	public static final int resId330 = 51;
	public static final int resId331 = 78;
	public static final int resId332 = 0;
	public static final int resId333 = 14;
	public static final int resId334 = 32;
	public static final int resId335 = 8;
	public static final int resId336 = 73;
	public static final int resId337 = 69;
	public static final int resId338 = 1;
	public static final int resId339 = 7;
	public static final int resId340 = 5;
	public static final int resId341 = 3;
	public static final int resId342 = 72;
	public static final int resId343 = 79;
	public static final int resId344 = 76;
	public static final int resId345 = 2;
	public static final int resId346 = 72;
	public static final int resId347 = 33;
	public static final int resId348 = 50;
	public static final int resId349 = 59;
	public static final int resId350 = 14;
	public static final int resId351 = 19;
	public static final int resId352 = 6;
	public static final int resId353 = 0;
	public static final int resId354 = 3;
	public static final int resId355 = 3;
	public static final int resId356 = 15;
	public static final int resId357 = 62;
	public static final int resId358 = 100;
	public static final int resId359 = 88;
	public static final int resId360 = 8;
	public static final int resId361 = 61;
	public static final int resId362 = 54;
	public static final int resId363 = 92;
	public static final int resId364 = 94;
	public static final int resId365 = 105;
	public static final int resId366 = 20;
	public static final int resId367 = 91;
	public static final int resId368 = 31;
	public static final int resId369 = 20;
	public static final int resId370 = 82;
	public static final int resId371 = 61;
	public static final int resId372 = 7;
	public static final int resId373 = 7;
	public static final int resId374 = 6;
	public static final int resId375 = 9;
	public static final int resId376 = 22;
	public static final int resId377 = 87;
	public static final int resId378 = 11;
	public static final int resId379 = 119;
	public static final int resId380 = 9;
	public static final int resId381 = 28;
	public static final int resId382 = 13;
	public static final int resId383 = 41;
	public static final int resId384 = 69;
	public static final int resId385 = 70;
	public static final int resId386 = 54;
	public static final int resId387 = 80;
	public static final int resId388 = 71;
	public static final int resId389 = 7;
	public static final int resId390 = 98;
	public static final int resId391 = 83;
	public static final int resId392 = 19;
	public static final int resId393 = 66;
	public static final int resId394 = 103;
	public static final int resId395 = 10;
	public static final int resId396 = 2;
	public static final int resId397 = 57;
	public static final int resId398 = 30;
	public static final int resId399 = 60;
	public static final int resId400 = 2;
	public static final int resId401 = 0;
	public static final int resId402 = 11;
	public static final int resId403 = 49;
	public static final int resId404 = 26;
	public static final int resId405 = 3;
	public static final int resId406 = 0;
	public static final int resId407 = 0;
	public static final int resId408 = 90;
	public static final int resId409 = 88;
	public static final int resId410 = 15;
	public static final int resId411 = 9;
	public static final int resId412 = 35;
	public static final int resId413 = 3;
	public static final int resId414 = 19;
	public static final int resId415 = 56;
	public static final int resId416 = 5;
	public static final int resId417 = 77;
	public static final int resId418 = 74;
	public static final int resId419 = 32;
	public static final int resId420 = 1;
	public static final int resId421 = 1;
	public static final int resId422 = 2;
	public static final int resId423 = 16;
	public static final int resId424 = 11;
	public static final int resId425 = 43;
	public static final int resId426 = 32;
	public static final int resId427 = 59;
	public static final int resId428 = 14;
	public static final int resId429 = 23;
	public static final int resId430 = 16;
	public static final int resId431 = 110;
	public static final int resId432 = 98;
	public static final int resId433 = 6;
	public static final int resId434 = 4;
	public static final int resId435 = 31;
	public static final int resId436 = 13;
	public static final int resId437 = 16;
	public static final int resId438 = 1;
	public static final int resId439 = 85;
	public static final int resId440 = 6;
	public static final int resId441 = 56;
	public static final int resId442 = 5;
	public static final int resId443 = 10;
	public static final int resId444 = 12;
	public static final int resId445 = 6;
	public static final int resId446 = 6;
	public static final int resId447 = 28;
	public static final int resId448 = 12;
	public static final int resId449 = 5;
	public static final int resId450 = 26;
	public static final int resId451 = 0;
	public static final int resId452 = 68;
	public static final int resId453 = 11;
	public static final int resId454 = 82;
	public static final int resId455 = 14;
	public static final int resId456 = 16;
	public static final int resId457 = 24;
	public static final int resId458 = 16;
	public static final int resId459 = 18;
	public static final int resId460 = 0;
	public static final int resId461 = 103;
	public static final int resId462 = 1;
	public static final int resId463 = 95;
	public static final int resId464 = 7;
	public static final int resId465 = 10;
	public static final int resId466 = 0;
	public static final int resId467 = 18;
	public static final int resId468 = 8;
	public static final int resId469 = 76;
	public static final int resId470 = 104;
	public static final int resId471 = 24;
	public static final int resId472 = 89;
	public static final int resId473 = 9;
	public static final int resId474 = 3;
	public static final int resId475 = 39;
	public static final int resId476 = 93;
	public static final int resId477 = 72;
	public static final int resId478 = 96;
	public static final int resId479 = 5;
	public static final int resId480 = 93;
	public static final int resId481 = 25;
	public static final int resId482 = 8;
	public static final int resId483 = 10;
	public static final int resId484 = 15;
	public static final int resId485 = 30;
	public static final int resId486 = 44;
	public static final int resId487 = 117;
	public static final int resId488 = 101;
	public static final int resId489 = 55;
	public static final int resId490 = 62;
	public static final int resId491 = 91;
	public static final int resId492 = 12;
	public static final int resId493 = 100;
	public static final int resId494 = 81;
	public static final int resId495 = 67;
	public static final int resId496 = 23;
	public static final int resId497 = 3;
	public static final int resId498 = 1;
	public static final int resId499 = 11;
	public static final int resId500 = 9;
	/**
	 * Holds 29 entries, so valid indexes run from 0 to 28, and the values rise from left to right.
	 * Every literal here and below is under Integer.MAX_VALUE (2147483647); the largest in the
	 * class, 2130969780, fits in an int with no L suffix. Five of the six values in resIdArray5
	 * also appear here (all except 2130968793), and resIdArray71 repeats several more, such as the
	 * run 2130968870 to 2130968875.
	 */
	public static final int[] resIdArray1 = new int[]{
			2130968647, 2130968654, 2130968655, 2130968870, 2130968871, 2130968872, 2130968873, 2130968874,
			2130968875, 2130968914, 2130968932, 2130968933, 2130968964, 2130969068, 2130969075, 2130969083, 2130969084,
			2130969088, 2130969107, 2130969128, 2130969258, 2130969381, 2130969432, 2130969439, 2130969440, 2130969570,
			2130969574, 2130969702, 2130969715
	};
	/**
	 * A one-element array, so only index 0 is valid. Its value, 16842931, is also the first
	 * element of resIdArray43.
	 */
	public static final int[] resIdArray2 = new int[]{
			16842931
	};
	/**
	 * Holds the single value 16843071, which also appears inside the larger arrays resIdArray20,
	 * resIdArray21, resIdArray24 and resIdArray25.
	 */
	public static final int[] resIdArray3 = new int[]{
			16843071
	};
	/**
	 * A zero-length array: a loop over it runs no times, and reading index 0 throws
	 * ArrayIndexOutOfBoundsException. It is a separate object from the empty resIdArray35 to
	 * resIdArray37, so == between them is false, while Arrays.equals is true.
	 */
	public static final int[] resIdArray4 = new int[]{};
	/**
	 * Six ascending values. Five of them are also in resIdArray1; 2130968793 is the only one that
	 * is not.
	 */
	public static final int[] resIdArray5 = new int[]{
			2130968647, 2130968654, 2130968793, 2130969068, 2130969574, 2130969715
	};
	/**
	 * Two values, at indexes 0 and 1.
	 */
	public static final int[] resIdArray6 = new int[]{
			2130968986, 2130969113
	};
	/**
	 * Eight values, with the smaller one first. Its first value, 16842994, also appears in
	 * resIdArray77.
	 */
	public static final int[] resIdArray7 = new int[]{
			16842994, 2130968711, 2130968712, 2130969247, 2130969248, 2130969377, 2130969513, 2130969527
	};
	/**
	 * Has exactly the same six values, in the same order, as resIdArray65. The two are still
	 * distinct objects, so a write into one leaves the other unchanged, and == between them is
	 * false.
	 */
	public static final int[] resIdArray8 = new int[]{
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	/**
	 * Two values. The second, 16843161, is also the first element of resIdArray10 and the only
	 * element of resIdArray66.
	 */
	public static final int[] resIdArray9 = new int[]{
			16842960, 16843161
	};
	/**
	 * Four values. Index 0 holds 16843161, the same number as the last element of resIdArray9.
	 */
	public static final int[] resIdArray10 = new int[]{
			16843161, 16843849, 16843850, 16843851
	};
	/**
	 * Four values. The smaller value sits at index 0, followed by three larger ones in ascending
	 * order.
	 */
	public static final int[] resIdArray11 = new int[]{
			16843033, 2130969545, 2130969700, 2130969701
	};
	/**
	 * Four values, again with one smaller value ahead of three ascending larger ones.
	 */
	public static final int[] resIdArray12 = new int[]{
			16843074, 2130969695, 2130969696, 2130969697
	};
	/**
	 * Seven values. Its first element, 16842804, is also the first element of resIdArray14.
	 */
	public static final int[] resIdArray13 = new int[]{
			16842804, 16843117, 16843118, 16843119, 16843120, 16843666, 16843667
	};
	/**
	 * Holds 22 values, so indexes run from 0 to 21. After the shared leading value 16842804, it
	 * contains all four larger values of resIdArray69: 2130969047, 2130969056, 2130969616 and
	 * 2130969671.
	 */
	public static final int[] resIdArray14 = new int[]{
			16842804, 2130968640, 2130968641, 2130968642, 2130968643, 2130968644, 2130968945, 2130968946, 2130968947,
			2130968948, 2130968950, 2130968951, 2130968952, 2130968953, 2130968968, 2130969016, 2130969047, 2130969056,
			2130969162, 2130969240, 2130969616, 2130969671
	};
	/**
	 * The longest array here, with 127 entries, so valid indexes run from 0 to 126. Its two
	 * smaller values come first, at indexes 0 and 1, and the rest rise steadily up to 2130969780,
	 * the largest literal in the class.
	 */
	public static final int[] resIdArray15 = new int[]{
			16842839, 16842926, 2130968578, 2130968579, 2130968580, 2130968581, 2130968582, 2130968583, 2130968584,
			2130968585, 2130968586, 2130968587, 2130968588, 2130968589, 2130968590, 2130968592, 2130968593,
			2130968594, 2130968595, 2130968596, 2130968597, 2130968598, 2130968599, 2130968600, 2130968601,
			2130968602, 2130968603, 2130968604, 2130968605, 2130968606, 2130968607, 2130968608, 2130968609,
			2130968610, 2130968614, 2130968620, 2130968621, 2130968622, 2130968623, 2130968639, 2130968685, 2130968704,
			2130968705, 2130968706, 2130968707, 2130968708, 2130968714, 2130968715, 2130968741, 2130968751, 2130968806,
			2130968807, 2130968808, 2130968810, 2130968811, 2130968812, 2130968813, 2130968830, 2130968832, 2130968843,
			2130968885, 2130968929, 2130968930, 2130968931, 2130968935, 2130968940, 2130968957, 2130968958, 2130968961,
			2130968962, 2130968963, 2130969083, 2130969101, 2130969243, 2130969244, 2130969245, 2130969246, 2130969249,
			2130969250, 2130969251, 2130969252, 2130969253, 2130969254, 2130969255, 2130969256, 2130969257, 2130969406,
			2130969407, 2130969408, 2130969431, 2130969433, 2130969447, 2130969449, 2130969450, 2130969451, 2130969493,
			2130969494, 2130969495, 2130969496, 2130969537, 2130969538, 2130969582, 2130969639, 2130969641, 2130969642,
			2130969643, 2130969645, 2130969646, 2130969647, 2130969648, 2130969659, 2130969660, 2130969717, 2130969718,
			2130969720, 2130969721, 2130969757, 2130969771, 2130969772, 2130969773, 2130969774, 2130969775, 2130969776,
			2130969777, 2130969778, 2130969779, 2130969780
	};
	/**
	 * One element, 2130968624, at index 0.
	 */
	public static final int[] resIdArray16 = new int[]{
			2130968624
	};
	/**
	 * Ten consecutive values, 2130968726 to 2130968735. This means element i equals 2130968726 +
	 * i; for example, index 9 gives 2130968735.
	 */
	public static final int[] resIdArray17 = new int[]{
			2130968726, 2130968727, 2130968728, 2130968729, 2130968730, 2130968731, 2130968732, 2130968733, 2130968734,
			2130968735
	};
	/**
	 * Five values. The first, 16843173, is also the first element of resIdArray31.
	 */
	public static final int[] resIdArray18 = new int[]{
			16843173, 16843551, 16844359, 2130968625, 2130969158
	};
	/**
	 * Four values: one smaller value followed by three larger ones.
	 */
	public static final int[] resIdArray19 = new int[]{
			16843015, 2130968709, 2130968716, 2130968717
	};
	/**
	 * A long array whose first 27 values are the smaller ones, ending at 16843840, followed by a
	 * long ascending run of larger values. Every value of resIdArray60 also appears here.
	 */
	public static final int[] resIdArray20 = new int[]{
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
			16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968667,
			2130968668, 2130968669, 2130968737, 2130968865, 2130968866, 2130968944, 2130969027, 2130969028, 2130969029,
			2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038,
			2130969039, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969064, 2130969173, 2130969174,
			2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183,
			2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
			2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201,
			2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207, 2130969208, 2130969209, 2130969210,
			2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220,
			2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231,
			2130969236, 2130969350, 2130969351, 2130969414, 2130969421, 2130969429, 2130969441, 2130969442, 2130969443,
			2130969738, 2130969740, 2130969742, 2130969762
	};
	/**
	 * Begins with 16842948, like resIdArray20, resIdArray24, resIdArray25 and resIdArray41, but
	 * has values those arrays lack, such as 16842965 to 16842969 and 2130968862. That last value
	 * is the only element of resIdArray79.
	 */
	public static final int[] resIdArray21 = new int[]{
			16842948, 16842965, 16842966, 16842967, 16842968, 16842969, 16842972, 16842996, 16842997, 16842998,
			16842999, 16843000, 16843001, 16843002, 16843039, 16843040, 16843071, 16843072, 16843699, 16843700,
			16843701, 16843702, 16843840, 16844091, 16844092, 2130968667, 2130968668, 2130968669, 2130968737,
			2130968775, 2130968776, 2130968777, 2130968778, 2130968779, 2130968862, 2130968865, 2130968866, 2130969027,
			2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036,
			2130969037, 2130969038, 2130969039, 2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969064,
			2130969165, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179, 2130969180,
			2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188, 2130969189,
			2130969190, 2130969191, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
			2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
			2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216,
			2130969217, 2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226,
			2130969227, 2130969228, 2130969231, 2130969232, 2130969236
	};
	/**
	 * Four consecutive values, 2130969452 to 2130969455, so element i is 2130969452 + i.
	 */
	public static final int[] resIdArray22 = new int[]{
			2130969452, 2130969453, 2130969454, 2130969455
	};
	/**
	 * Two values.
	 */
	public static final int[] resIdArray23 = new int[]{
			2130968868, 2130969425
	};
	/**
	 * Its first 27 values match the first 27 of resIdArray20 exactly, but the two arrays then
	 * differ. For example, this one skips 2130968866, which resIdArray20 has, so a lookup of the
	 * same index past position 27 can give different numbers.
	 */
	public static final int[] resIdArray24 = new int[]{
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
			16843040, 16843071, 16843072, 16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557,
			16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628, 2130968629, 2130968667,
			2130968668, 2130968669, 2130968737, 2130968865, 2130968944, 2130969027, 2130969028, 2130969029, 2130969030,
			2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969036, 2130969037, 2130969038, 2130969039,
			2130969041, 2130969042, 2130969043, 2130969044, 2130969045, 2130969064, 2130969173, 2130969174, 2130969175,
			2130969179, 2130969183, 2130969184, 2130969185, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192,
			2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969202, 2130969207,
			2130969208, 2130969211, 2130969212, 2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218,
			2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228,
			2130969231, 2130969236, 2130969350, 2130969351, 2130969352, 2130969414, 2130969421, 2130969429, 2130969441,
			2130969442, 2130969443, 2130969738, 2130969740, 2130969742, 2130969762
	};
	/**
	 * Close to resIdArray20 but not the same. It holds 16843189 and 16843190 at indexes 13 and 14,
	 * which resIdArray20 lacks, so every later element sits at a different index than in that
	 * array.
	 */
	public static final int[] resIdArray25 = new int[]{
			16842948, 16842960, 16842972, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843039,
			16843040, 16843071, 16843072, 16843189, 16843190, 16843551, 16843552, 16843553, 16843554, 16843555,
			16843556, 16843557, 16843558, 16843559, 16843560, 16843701, 16843702, 16843770, 16843840, 2130968628,
			2130968629, 2130968667, 2130968668, 2130968669, 2130968737, 2130968861, 2130968865, 2130968866, 2130968928,
			2130968944, 2130969027, 2130969028, 2130969029, 2130969030, 2130969031, 2130969032, 2130969033, 2130969034,
			2130969035, 2130969036, 2130969037, 2130969038, 2130969039, 2130969041, 2130969042, 2130969043, 2130969044,
			2130969045, 2130969064, 2130969173, 2130969174, 2130969175, 2130969176, 2130969177, 2130969178, 2130969179,
			2130969180, 2130969181, 2130969182, 2130969183, 2130969184, 2130969185, 2130969186, 2130969187, 2130969188,
			2130969189, 2130969190, 2130969192, 2130969193, 2130969194, 2130969195, 2130969196, 2130969197, 2130969198,
			2130969199, 2130969200, 2130969201, 2130969202, 2130969203, 2130969204, 2130969205, 2130969206, 2130969207,
			2130969208, 2130969209, 2130969210, 2130969211, 2130969212, 2130969213, 2130969215, 2130969216, 2130969217,
			2130969218, 2130969220, 2130969221, 2130969222, 2130969223, 2130969224, 2130969225, 2130969226, 2130969227,
			2130969228, 2130969231, 2130969236, 2130969350, 2130969351, 2130969414, 2130969421, 2130969429, 2130969443,
			2130969740, 2130969742
	};
	/**
	 * Eleven values. The runs 2130968908 to 2130968913 and 2130968915 to 2130968917 skip
	 * 2130968914, a value that does appear in resIdArray1.
	 */
	public static final int[] resIdArray26 = new int[]{
			2130968637, 2130968908, 2130968909, 2130968910, 2130968911, 2130968912, 2130968913, 2130968915, 2130968916,
			2130968917, 2130969315
	};
	/**
	 * Eight ascending values.
	 */
	public static final int[] resIdArray27 = new int[]{
			2130968635, 2130968636, 2130968664, 2130968805, 2130968949, 2130969061, 2130969536, 2130969683
	};
	/**
	 * Seven consecutive values, 2130969048 to 2130969054, so element i is 2130969048 + i.
	 */
	public static final int[] resIdArray28 = new int[]{
			2130969048, 2130969049, 2130969050, 2130969051, 2130969052, 2130969053, 2130969054
	};
	/**
	 * Ten values: the five smaller ones first, then five larger ones.
	 */
	public static final int[] resIdArray29 = new int[]{
			16844082, 16844083, 16844095, 16844143, 16844144, 2130969046, 2130969055, 2130969056, 2130969057,
			2130969747
	};
	/**
	 * Twelve values, all from the smaller group, in ascending order.
	 */
	public static final int[] resIdArray30 = new int[]{
			16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049,
			16844050, 16844051
	};
	/**
	 * Two values. The first, 16843173, is also the first element of resIdArray18.
	 */
	public static final int[] resIdArray31 = new int[]{
			16843173, 16844052
	};
	/**
	 * Fourteen ascending values.
	 */
	public static final int[] resIdArray32 = new int[]{
			2130968627, 2130968681, 2130968702, 2130968884, 2130968905, 2130969102, 2130969103, 2130969104, 2130969105,
			2130969397, 2130969478, 2130969479, 2130969480, 2130969764
	};
	/**
	 * Nineteen values. Every element of resIdArray72 also appears here.
	 */
	public static final int[] resIdArray33 = new int[]{
			16843551, 16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560,
			16843770, 16843840, 2130968907, 2130969060, 2130969350, 2130969352, 2130969738, 2130969740, 2130969742
	};
	/**
	 * Twenty-one values, matching resIdArray39 in its first 20 positions. The last value differs:
	 * this array ends with 2130969770, while resIdArray39 has 2130969765 before 2130969766 and
	 * stops at 2130969769.
	 */
	public static final int[] resIdArray34 = new int[]{
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
			2130968907, 2130969060, 2130969350, 2130969352, 2130969740, 2130969742, 2130969766, 2130969767, 2130969768,
			2130969769, 2130969770
	};
	/**
	 * Another zero-length array. It, resIdArray36 and resIdArray37 are each separate objects, even
	 * though their contents are equal.
	 */
	public static final int[] resIdArray35 = new int[]{};
	public static final int[] resIdArray36 = new int[]{};
	public static final int[] resIdArray37 = new int[]{};
	/**
	 * Twelve ascending values.
	 */
	public static final int[] resIdArray38 = new int[]{
			2130968907, 2130968944, 2130969060, 2130969155, 2130969352, 2130969414, 2130969416, 2130969417, 2130969418,
			2130969419, 2130969530, 2130969740
	};
	/**
	 * Twenty-one values, paired with resIdArray34. Both hold 21 entries, but this one includes
	 * 2130969765 and stops at 2130969769.
	 */
	public static final int[] resIdArray39 = new int[]{
			16843551, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770, 16843840,
			2130968907, 2130969060, 2130969350, 2130969352, 2130969740, 2130969742, 2130969765, 2130969766, 2130969767,
			2130969768, 2130969769
	};
	/**
	 * Thirteen ascending values.
	 */
	public static final int[] resIdArray40 = new int[]{
			2130969060, 2130969352, 2130969353, 2130969354, 2130969389, 2130969391, 2130969392, 2130969744, 2130969745,
			2130969746, 2130969759, 2130969760, 2130969761
	};
	/**
	 * Begins with 16842948, like resIdArray20. It ends with 2130969307, 2130969311, 2130969316 and
	 * 2130969320, which do not appear in resIdArray20.
	 */
	public static final int[] resIdArray41 = new int[]{
			16842948, 16842996, 16842997, 16842999, 16843000, 16843001, 16843002, 16843701, 16843702, 2130968667,
			2130968668, 2130968669, 2130968737, 2130968865, 2130968866, 2130969064, 2130969173, 2130969174, 2130969175,
			2130969176, 2130969177, 2130969178, 2130969179, 2130969180, 2130969181, 2130969182, 2130969183, 2130969184,
			2130969185, 2130969186, 2130969187, 2130969188, 2130969189, 2130969190, 2130969191, 2130969192, 2130969193,
			2130969194, 2130969195, 2130969196, 2130969197, 2130969198, 2130969199, 2130969200, 2130969201, 2130969202,
			2130969203, 2130969204, 2130969205, 2130969206, 2130969208, 2130969209, 2130969210, 2130969211, 2130969212,
			2130969213, 2130969214, 2130969215, 2130969216, 2130969217, 2130969218, 2130969220, 2130969221, 2130969222,
			2130969223, 2130969224, 2130969225, 2130969226, 2130969227, 2130969228, 2130969231, 2130969236, 2130969307,
			2130969311, 2130969316, 2130969320
	};
	/**
	 * Nine values, with the five smaller ones first.
	 */
	public static final int[] resIdArray42 = new int[]{
			16842927, 16842948, 16843046, 16843047, 16843048, 2130968933, 2130968938, 2130969312, 2130969509
	};
	/**
	 * Four values. The first, 16842931, is also the only element of resIdArray2.
	 */
	public static final int[] resIdArray43 = new int[]{
			16842931, 16842996, 16842997, 16843137
	};
	/**
	 * Two values.
	 */
	public static final int[] resIdArray44 = new int[]{
			16843436, 16843437
	};
	/**
	 * Six values. This is not a subset of resIdArray46: it holds 16843232, which resIdArray46
	 * skips.
	 */
	public static final int[] resIdArray45 = new int[]{
			16842766, 16842960, 16843156, 16843230, 16843231, 16843232
	};
	/**
	 * Twenty-three values: thirteen smaller ones, then ten larger ones.
	 */
	public static final int[] resIdArray46 = new int[]{
			16842754, 16842766, 16842960, 16843014, 16843156, 16843230, 16843231, 16843233, 16843234, 16843235,
			16843236, 16843237, 16843375, 2130968591, 2130968611, 2130968613, 2130968626, 2130968869, 2130969094,
			2130969095, 2130969388, 2130969507, 2130969723
	};
	/**
	 * Nine values, with the seven smaller ones first.
	 */
	public static final int[] resIdArray47 = new int[]{
			16842926, 16843052, 16843053, 16843054, 16843055, 16843056, 16843057, 2130969437, 2130969564
	};
	/**
	 * Six consecutive values, 2130969321 to 2130969326.
	 */
	public static final int[] resIdArray48 = new int[]{
			2130969321, 2130969322, 2130969323, 2130969324, 2130969325, 2130969326
	};
	/**
	 * Ten ascending values.
	 */
	public static final int[] resIdArray49 = new int[]{
			2130968628, 2130968629, 2130968944, 2130969349, 2130969351, 2130969414, 2130969441, 2130969442, 2130969443,
			2130969740
	};
	/**
	 * Eight consecutive values, 2130969339 to 2130969346, so index 7 holds 2130969346.
	 */
	public static final int[] resIdArray50 = new int[]{
			2130969339, 2130969340, 2130969341, 2130969342, 2130969343, 2130969344, 2130969345, 2130969346
	};
	/**
	 * Two values.
	 */
	public static final int[] resIdArray51 = new int[]{
			2130969390, 2130969393
	};
	/**
	 * Twenty-five values. It shares several with resIdArray70, such as 16842901 and 2130968682,
	 * but each array holds values the other lacks.
	 */
	public static final int[] resIdArray52 = new int[]{
			16842901, 16842902, 16842903, 16842904, 16842927, 16843087, 16843108, 16843692, 16844085, 2130968682,
			2130968683, 2130969481, 2130969654, 2130969655, 2130969656, 2130969657, 2130969658, 2130969672, 2130969673,
			2130969674, 2130969675, 2130969677, 2130969678, 2130969679, 2130969680
	};
	/**
	 * Six ascending values.
	 */
	public static final int[] resIdArray53 = new int[]{
			2130968633, 2130968906, 2130969165, 2130969327, 2130969350, 2130969511
	};
	/**
	 * Two values. The second, 2130969166, also appears in resIdArray73.
	 */
	public static final int[] resIdArray54 = new int[]{
			2130968922, 2130969166
	};
	/**
	 * Three consecutive values, 2130969613 to 2130969615.
	 */
	public static final int[] resIdArray55 = new int[]{
			2130969613, 2130969614, 2130969615
	};
	/**
	 * Two values.
	 */
	public static final int[] resIdArray56 = new int[]{
			2130968781, 2130969612
	};
	/**
	 * Nineteen ascending values.
	 */
	public static final int[] resIdArray57 = new int[]{
			2130968638, 2130968941, 2130968942, 2130968943, 2130969239, 2130969303, 2130969310, 2130969355, 2130969384,
			2130969395, 2130969477, 2130969540, 2130969541, 2130969542, 2130969543, 2130969544, 2130969725, 2130969726,
			2130969727
	};
	/**
	 * Three values. The first, 16843126, is also the second element of resIdArray63.
	 */
	public static final int[] resIdArray58 = new int[]{
			16843126, 16843465, 2130969396
	};
	/**
	 * One element, at index 0 only.
	 */
	public static final int[] resIdArray59 = new int[]{
			2130969553
	};
	/**
	 * Five values. Each of them also appears in resIdArray20, though at different indexes.
	 */
	public static final int[] resIdArray60 = new int[]{
			16842972, 16843551, 2130969207, 2130969350, 2130969762
	};
	/**
	 * Two values.
	 */
	public static final int[] resIdArray61 = new int[]{
			2130969398, 2130969404
	};
	/**
	 * Seventeen values, with the four smaller ones first.
	 */
	public static final int[] resIdArray62 = new int[]{
			16842970, 16843039, 16843296, 16843364, 2130968786, 2130968860, 2130968923, 2130969063, 2130969096,
			2130969164, 2130969444, 2130969445, 2130969491, 2130969492, 2130969569, 2130969578, 2130969763
	};
	/**
	 * Five values. It shares 16843126 with resIdArray58, and its last value, 2130969432, also
	 * appears in resIdArray1.
	 */
	public static final int[] resIdArray63 = new int[]{
			16842930, 16843126, 16843131, 16843362, 2130969432
	};
	/**
	 * Two values. The second, 2130968867, is also the first element of resIdArray74.
	 */
	public static final int[] resIdArray64 = new int[]{
			16842960, 2130968867
	};
	/**
	 * Holds the same six values as resIdArray8, in a separate array object.
	 */
	public static final int[] resIdArray65 = new int[]{
			16843036, 16843156, 16843157, 16843158, 16843532, 16843533
	};
	/**
	 * One element, 16843161, the same number that appears in resIdArray9 and resIdArray10.
	 */
	public static final int[] resIdArray66 = new int[]{
			16843161
	};
	/**
	 * One element, at index 0 only.
	 */
	public static final int[] resIdArray67 = new int[]{
			2130968924
	};
	/**
	 * Fourteen values, with the three smaller ones first.
	 */
	public static final int[] resIdArray68 = new int[]{
			16843044, 16843045, 16843074, 2130969512, 2130969539, 2130969580, 2130969581, 2130969583, 2130969689,
			2130969690, 2130969691, 2130969729, 2130969736, 2130969737
	};
	/**
	 * Sixteen values. Its four larger values all appear in resIdArray14.
	 */
	public static final int[] resIdArray69 = new int[]{
			16842901, 16842902, 16842903, 16842904, 16842906, 16842907, 16843105, 16843106, 16843107, 16843108,
			16843692, 16844165, 2130969047, 2130969056, 2130969616, 2130969671
	};
	/**
	 * Fourteen values. It shares some values with resIdArray52 but is not a subset of it.
	 */
	public static final int[] resIdArray70 = new int[]{
			16842901, 16842902, 16842903, 16843087, 16843105, 16843106, 16843107, 16843108, 16843692, 2130968682,
			2130968683, 2130969662, 2130969672, 2130969673
	};
	/**
	 * Thirty values, so indexes run from 0 to 29. It repeats several values from resIdArray1,
	 * including the full run 2130968870 to 2130968875.
	 */
	public static final int[] resIdArray71 = new int[]{
			16842927, 16843072, 2130968710, 2130968794, 2130968795, 2130968870, 2130968871, 2130968872, 2130968873,
			2130968874, 2130968875, 2130969258, 2130969260, 2130969305, 2130969313, 2130969378, 2130969379, 2130969432,
			2130969570, 2130969572, 2130969573, 2130969702, 2130969706, 2130969707, 2130969708, 2130969709, 2130969710,
			2130969711, 2130969713, 2130969714
	};
	/**
	 * Twelve values, every one of which also appears in resIdArray33.
	 */
	public static final int[] resIdArray72 = new int[]{
			16843552, 16843553, 16843554, 16843555, 16843556, 16843557, 16843558, 16843559, 16843560, 16843770,
			16843840, 2130969738
	};
	/**
	 * Eleven values. Five of them, 16842960, 2130968959, 2130969347, 2130969414 and 2130969739,
	 * also appear in resIdArray78.
	 */
	public static final int[] resIdArray73 = new int[]{
			16842960, 2130968645, 2130968863, 2130968864, 2130968959, 2130969166, 2130969347, 2130969414, 2130969547,
			2130969739, 2130969741
	};
	/**
	 * Five values. The first, 2130968867, is also the second element of resIdArray64.
	 */
	public static final int[] resIdArray74 = new int[]{
			2130968867, 2130969457, 2130969458, 2130969459, 2130969460
	};
	/**
	 * Five values, with the two smaller ones first.
	 */
	public static final int[] resIdArray75 = new int[]{
			16842752, 16842970, 2130969400, 2130969403, 2130969681
	};
	/**
	 * Three values.
	 */
	public static final int[] resIdArray76 = new int[]{
			16842964, 2130968656, 2130968657
	};
	/**
	 * Three values from the smaller group. The second, 16842994, also appears in resIdArray7.
	 */
	public static final int[] resIdArray77 = new int[]{
			16842960, 16842994, 16842995
	};
	/**
	 * Fifteen values, so indexes run from 0 to 14. It shares five of them with resIdArray73.
	 */
	public static final int[] resIdArray78 = new int[]{
			16842960, 2130968576, 2130968577, 2130968780, 2130968959, 2130969097, 2130969098, 2130969347, 2130969352,
			2130969394, 2130969414, 2130969499, 2130969739, 2130969749, 2130969758
	};
	/**
	 * One element, 2130968862, a value that also appears inside resIdArray21.
	 */
	public static final int[] resIdArray79 = new int[]{
			2130968862
	};
}
