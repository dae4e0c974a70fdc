import Vue from 'vue'
import VueRouter from 'vue-router'
<#list importList as i>
import page_${i.name?replace("[^A-Za-z0-9_$]", "_", "r")} from '@/views/${i.path}/index.vue'
</#list>

Vue.use(VueRouter)

const routes = [
<#list routes as r>
  {
    path: '/${r.path}',
<#if r.name??>
    name: '${r.name?js_string}',
</#if>
<#if r.redirect??>
    redirect: '/${r.redirect}',
</#if>
    component: page_${r.component?replace("[^A-Za-z0-9_$]", "_", "r")}
  }<#sep>,</#sep>
</#list>
]

export default new VueRouter({
  routes
})
