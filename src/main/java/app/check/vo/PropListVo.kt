package app.check.vo

//资产属性 详情
data class PropListVo(
    var name:String,
    var code:String,//资产属性编号  根据需要  来确定 PropName 还是 名称
    var report:String?,//上报值
    var checkResult:Boolean?, //检测结果 true 正常 false 异常
)
