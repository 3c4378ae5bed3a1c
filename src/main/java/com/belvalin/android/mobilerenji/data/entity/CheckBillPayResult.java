package com.belvalin.android.mobilerenji.data.entity;

/**
 * 门诊缴费下单结果实体类
 */

public class CheckBillPayResult {


    /**
     * Every amount field here is in whole fen, 1/100 yuan, so 1250 means 12.50 yuan. As int they
     * top out at 2147483647 fen, about 21.47 million yuan.
     */
    private int SystemId;
    private String AttendId;     //诊疗标识ID	N	String	N	100
    /**
     * Several bill IDs are joined in one string by commas, e.g. "A1,A2". Split on the comma to get
     * them back.
     */
    private String BillIdList;    //缴费单列表	N	String	Y	用户写入,用逗号隔开
    private String CardNum;     //	就诊卡号	N	String	Y
    private String CardType;    //	卡类型	N	String	Y A:门诊号;	E:电子健康卡;	N:身份证号;	M:医保凭证;	F:用户身份证号
    /**
     * Fourteen digits, year first, then month, day, hour, minute and second, with no separators.
     */
    private String CreateTime;  //	第三方交易时间	N	String	Y	yyyyMMddHHmmss
    /**
     * Compare against 0 for success. When this is -1, HisStatusMsg holds the failure reason.
     */
    private int HisStatus;     //	结果	N	String	Y	0:成功;-1:失败
    private String HisStatusMsg;   //结果描述	N	String	Y	失败原因
    private int Origin; //	渠道	N	String	Y
    private String out_trade_no; //	订单编号	N	String	Y
    private String PatientId;     //卡号	N	String	Y
    private String PatientName;   //患者名称	N	String	Y	按照指定位数隐藏
    private String PaymentMethod;   //付款方式	N	String	Y	按照指定渠道显示
    private String POSNum;        //POS单号	N	String	Y	对应支付流水号
    private int RetAccountAmount;      //账户支付	Y	int	N	单位分
    private String RetBillNumber;    //患者缴费发票号	Y	String	N
    private int RetSelfExpense;       //医保统筹支付	Y	int	N	单位分
    private int RetTotal;            //总费用	Y	int	N	单位分
    private String RetWindow;         //收费窗口	Y	String	N
    private int Total;                //自费总费用	N	int	N	单位分
    private int YBTotal;				//医保



    public int getSystemId() {
        return SystemId;
    }

    public void setSystemId(int systemId) {
        SystemId = systemId;
    }

    public String getAttendId() {
        return AttendId;
    }

    public void setAttendId(String attendId) {
        AttendId = attendId;
    }

    public String getBillIdList() {
        return BillIdList;
    }

    public void setBillIdList(String billIdList) {
        BillIdList = billIdList;
    }

    public String getCardNum() {
        return CardNum;
    }

    public void setCardNum(String cardNum) {
        CardNum = cardNum;
    }

    public String getCardType() {
        return CardType;
    }

    public void setCardType(String cardType) {
        CardType = cardType;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public int getHisStatus() {
        return HisStatus;
    }

    public void setHisStatus(int hisStatus) {
        HisStatus = hisStatus;
    }

    public String getHisStatusMsg() {
        return HisStatusMsg;
    }

    public void setHisStatusMsg(String hisStatusMsg) {
        HisStatusMsg = hisStatusMsg;
    }

    public int getOrigin() {
        return Origin;
    }

    public void setOrigin(int origin) {
        Origin = origin;
    }

    public String getOut_trade_no() {
        return out_trade_no;
    }

    public void setOut_trade_no(String out_trade_no) {
        this.out_trade_no = out_trade_no;
    }

    public String getPatientId() {
        return PatientId;
    }

    public void setPatientId(String patientId) {
        PatientId = patientId;
    }

    public String getPatientName() {
        return PatientName;
    }

    public void setPatientName(String patientName) {
        PatientName = patientName;
    }

    public String getPaymentMethod() {
        return PaymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        PaymentMethod = paymentMethod;
    }

    public String getPOSNum() {
        return POSNum;
    }

    public void setPOSNum(String POSNum) {
        this.POSNum = POSNum;
    }

    public int getRetAccountAmount() {
        return RetAccountAmount;
    }

    public void setRetAccountAmount(int retAccountAmount) {
        RetAccountAmount = retAccountAmount;
    }

    public String getRetBillNumber() {
        return RetBillNumber;
    }

    public void setRetBillNumber(String retBillNumber) {
        RetBillNumber = retBillNumber;
    }

    public int getRetSelfExpense() {
        return RetSelfExpense;
    }

    public void setRetSelfExpense(int retSelfExpense) {
        RetSelfExpense = retSelfExpense;
    }

    public int getRetTotal() {
        return RetTotal;
    }

    public void setRetTotal(int retTotal) {
        RetTotal = retTotal;
    }

    public String getRetWindow() {
        return RetWindow;
    }

    public void setRetWindow(String retWindow) {
        RetWindow = retWindow;
    }

    public int getTotal() {
        return Total;
    }

    public void setTotal(int total) {
        Total = total;
    }

    public int getYBTotal() {
        return YBTotal;
    }

    public void setYBTotal(int YBTotal) {
        this.YBTotal = YBTotal;
    }
}
