package app.check.vo

//入库质检
data class PutInStockVo(
    var id:String,
    var imei:String,
    var mac:String,
    var uname:String,
    var result:Boolean?,//质检结果 true 通过 false  不通过
    var checkTime :String,
    val dtuType: String,
    var proplist:ArrayList<PropListVo>
)
