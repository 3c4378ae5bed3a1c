package com.belvalin.android.mobilerenji.data.network;

import b.a.f_2;

import com.belvalin.android.mobilerenji.data.entity.DtoAddFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoFoodUser;
import com.belvalin.android.mobilerenji.data.entity.DtoMealFee;
import com.belvalin.android.mobilerenji.data.entity.DtoMealGroup;
import com.belvalin.android.mobilerenji.data.entity.DtoMealOrder;
import com.belvalin.android.mobilerenji.data.entity.DtoMisPatientOrders;
import com.belvalin.android.mobilerenji.data.entity.DtoPhoneSmsCodeResult;
import com.belvalin.android.mobilerenji.data.entity.DtoSaveMealOrder;

import d.c.k;
import d.c.l;
import d.c.o;
import d.c.q;

import java.util.List;
import java.util.Map;

/**
 * Nutrition-order calls. NutritionOrder/UserInfo and NutritionOrder/NutritionOrder each back
 * several methods, so the path alone does not pick the call; the Transfer_Parameter value does.
 */
public interface NutritionOrderApi {

    @k(a = "Transfer_Parameter: AddUserInfo")
    @l
    @o(a = "NutritionOrder/UserInfo")
    f_2<Object> addUserInfo(@q(a = "PART_NAME") DtoAddFoodUser foodUser);

    /**
     * Shares its path with the four Get… meal queries below. Only the Transfer_Parameter value and
     * the argument type differ.
     */
    @k(a = "Transfer_Parameter: SaveMisMealOrder")
    @l
    @o(a = "NutritionOrder/NutritionOrder")
    f_2<Object> saveMealOrder(@q(a = "PART_NAME") DtoSaveMealOrder mealOrder);

    @k(a = "Transfer_Parameter: GetMisPatientOrders")
    @l
    @o(a = "NutritionOrder/NutritionOrder")
    f_2<DtoMisPatientOrders> getMisPatientOrders(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetMisMealFee")
    @l
    @o(a = "NutritionOrder/NutritionOrder")
    f_2<List<DtoMealFee>> getMisMealFee(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetMisMealOrder")
    @l
    @o(a = "NutritionOrder/NutritionOrder")
    f_2<List<DtoMealOrder>> getMisMealOrder(@q(a = "PART_NAME") Map<String, String> params);

    /**
     * Returns the same List<DtoMealGroup> type as getMisMealOtherList. The two differ only in
     * their Transfer_Parameter value.
     */
    @k(a = "Transfer_Parameter: GetMisMealList")
    @l
    @o(a = "NutritionOrder/NutritionOrder")
    f_2<List<DtoMealGroup>> getMisMealList(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetMisMealOtherList")
    @l
    @o(a = "NutritionOrder/NutritionOrder")
    f_2<List<DtoMealGroup>> getMisMealOtherList(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetPhoneSmsCode")
    @l
    @o(a = "NutritionOrder/UserInfo")
    f_2<DtoPhoneSmsCodeResult> getPhoneSmsCode(@q(a = "PART_NAME") Map<String, String> params);

    /**
     * Returns a Boolean, while addUserInfo on the same path returns an untyped Object.
     */
    @k(a = "Transfer_Parameter: DeleteUserInfo")
    @l
    @o(a = "NutritionOrder/UserInfo")
    f_2<Boolean> deleteUserInfo(@q(a = "PART_NAME") Map<String, String> params);

    @k(a = "Transfer_Parameter: GetUserInfo")
    @l
    @o(a = "NutritionOrder/UserInfo")
    f_2<DtoFoodUser> getUserInfo(@q(a = "PART_NAME") Map<String, String> params);
}
